/**
 * Stand-in for react-native-gesture-handler's RNGestureHandlerRootHelper (renamed here
 * gesture.TouchRootHolder): wraps a view, registers the root handler (the app's TouchCancelHandler)
 * for it under the negative of the view's tag, and hands the touches of the wrapped view to an
 * orchestrator. `rootView` is the nearest React root around the wrapped view (else the view
 * itself); `cancelling` is set while the root handler has told that root to cancel JS touches.
 */
package gesture;

import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.facebook.react.uimanager.RootView;

import core.ViewState;
import core.ViewStateDefaults;

public final class TouchRootHolder {
    public final ViewGroup rootView;
    public final ViewStateDefaults orchestrator;
    public final ViewState rootHandler;
    public boolean cancelling;

    public TouchRootHolder(HandlerRegistry registry, ViewGroup wrappedView) {
        ViewGroup root = wrappedView;
        ViewParent parent = wrappedView;
        while (parent != null && !(parent instanceof RootView)) {
            parent = parent.getParent();
        }
        if (parent instanceof ViewGroup) {
            root = (ViewGroup) parent;
        }
        this.rootView = root;
        this.orchestrator = new ViewStateDefaults(wrappedView, registry);
        TouchCancelHandler handler = new TouchCancelHandler(this);
        handler.handlerId = -wrappedView.getId();
        registry.registerHandler(handler);
        registry.attachHandler(wrappedView.getId(), handler);
        this.rootHandler = handler;
    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        return orchestrator.onTouchEvent(event);
    }
}
