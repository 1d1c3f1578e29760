/**
 * Stand-in for react-native-gesture-handler's RNGestureHandlerEvent (renamed here
 * gesture.TapHandler): a pooled React event that carries a handler's data to JS while it is active;
 * the flag picks the "top"-prefixed event name.
 */
package gesture;

import androidx.core.util.Pools;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

import core.ViewState;
import delegate.HandlerDelegate;

public final class TapHandler extends Event<TapHandler> {
    public static final Pools.SynchronizedPool<TapHandler> pool = new Pools.SynchronizedPool<>(7);

    public HandlerDelegate delegate;
    public boolean topPrefixed;

    public static void initialize(TapHandler event, ViewState handler, HandlerDelegate delegate, boolean topPrefixed) {
        event.init(-1, handler.view != null ? handler.view.getId() : -1);
        event.delegate = delegate;
        event.topPrefixed = topPrefixed;
    }

    @Override
    public String getEventName() {
        return topPrefixed ? "topGestureHandlerEvent" : "onGestureHandlerEvent";
    }

    @Override
    public WritableMap getEventData() {
        JavaOnlyMap map = new JavaOnlyMap();
        delegate.buildEventData(map);
        return map;
    }

    @Override
    public void onDispose() {
        delegate = null;
        pool.release(this);
    }
}
