/**
 * Stand-in for react-native-gesture-handler's GestureHandlerOrchestrator (renamed here
 * core.ViewStateDefaults): on each touch down it collects, from the wrapped view down through its
 * children, the registered handlers whose view (widened by its hit slop) holds the touch, then hands
 * every event of the gesture to them; `handlers` is that list. Hands out events in the views' own
 * coordinates only for hit testing; relations between handlers are not arbitrated here.
 */
package core;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import gesture.HandlerRegistry;

public final class ViewStateDefaults {
    public final ArrayList handlers = new ArrayList();
    private final ViewGroup wrappedView;
    private final HandlerRegistry registry;

    public ViewStateDefaults(ViewGroup wrappedView, HandlerRegistry registry) {
        this.wrappedView = wrappedView;
        this.registry = registry;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handlers.clear();
            collect(wrappedView, event.getX(), event.getY());
        }
        for (Object handler : new ArrayList(handlers)) {
            ((ViewState) handler).handle(event);
        }
        boolean handled = !handlers.isEmpty();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            for (Object handler : handlers) {
                ((ViewState) handler).reset();
            }
            handlers.clear();
        }
        return handled;
    }

    private void collect(View view, float x, float y) {
        ArrayList viewHandlers = registry.getHandlersForView(view);
        if (viewHandlers != null) {
            synchronized (viewHandlers) {
                for (Object item : viewHandlers) {
                    ViewState handler = (ViewState) item;
                    if (handler.enabled && handler.isWithinBounds(view, x, y) && !handlers.contains(handler)) {
                        handler.view = view;
                        handler.defaults = this;
                        handlers.add(handler);
                    }
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Walks into every child whatever its visibility or alpha, unlike the library, which
            // skips children that cannot receive touches.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                // Maps the point by scroll and child position only, unlike the library, which also
                // inverts a child's transform matrix when it is translated, scaled or rotated.
                collect(child, x + group.getScrollX() - child.getLeft(), y + group.getScrollY() - child.getTop());
            }
        }
    }
}
