/**
 * Stand-in for react-native-gesture-handler's RNGestureHandlerStateChangeEvent (renamed here
 * gesture.PanHandler): a pooled React event that tells JS a handler moved from one state to another.
 */
package gesture;

import androidx.core.util.Pools;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

import core.ViewState;
import delegate.HandlerDelegate;

public final class PanHandler extends Event<PanHandler> {
    public static final Pools.SynchronizedPool<PanHandler> pool = new Pools.SynchronizedPool<>(7);

    public HandlerDelegate delegate;
    public int newState;
    public int oldState;

    public static void initialize(PanHandler event, ViewState handler, int newState, int oldState, HandlerDelegate delegate) {
        event.init(-1, handler.view != null ? handler.view.getId() : -1);
        event.delegate = delegate;
        event.newState = newState;
        event.oldState = oldState;
    }

    @Override
    public String getEventName() {
        return "onGestureHandlerStateChange";
    }

    @Override
    public boolean canCoalesce() {
        return false;
    }

    @Override
    public WritableMap getEventData() {
        JavaOnlyMap map = new JavaOnlyMap();
        delegate.buildEventData(map);
        map.putInt("state", newState);
        map.putInt("oldState", oldState);
        return map;
    }

    @Override
    public void onDispose() {
        delegate = null;
        pool.release(this);
    }
}
