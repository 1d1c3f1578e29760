/**
 * Stand-in for react-native-gesture-handler's GestureHandler (the library ships only sources; its
 * core package stands here as `core`, this class as ViewState): one recognizer attached to a view,
 * with the config fields, hit slop and state machine that the app's copies of the library's
 * registry, configurators and root handler use. States: 0 undetermined, 1 failed, 2 began,
 * 3 cancelled, 4 active, 5 end.
 */
package core;

import android.view.MotionEvent;
import android.view.View;

public class ViewState {
    public static final int STATE_UNDETERMINED = 0;
    public static final int STATE_FAILED = 1;
    public static final int STATE_BEGAN = 2;
    public static final int STATE_CANCELLED = 3;
    public static final int STATE_ACTIVE = 4;
    public static final int STATE_END = 5;

    public int handlerId;
    /** The action type that the registry sets when it attaches the handler. */
    public int mode;
    public int state = STATE_UNDETERMINED;
    /** The view the handler is recording on for the current gesture; null between gestures. */
    public View view;
    /** The orchestrator that dispatches the current gesture to this handler. */
    public ViewStateDefaults defaults;
    /** The interaction controller that holds this handler's relations. */
    public HandlerConfigListener configurator;
    public boolean enabled = true;
    public boolean shouldCancelWhenOutside;
    public boolean needsPointerData;
    public boolean manualActivation;
    public int mouseButton;
    /** left, top, right, bottom, width, height; NaN where unset; null when no hit slop is set. */
    public float[] hitSlop;

    public void resetConfig() {
        needsPointerData = false;
        manualActivation = false;
        shouldCancelWhenOutside = false;
        enabled = true;
        hitSlop = null;
        mouseButton = 0;
    }

    public void setHitSlop(float left, float top, float right, float bottom, float width, float height) {
        hitSlop = new float[] {left, top, right, bottom, width, height};
    }

    /** Whether a point in the view's own coordinates falls in the view extended by the hit slop. */
    public boolean isWithinBounds(View view, float x, float y) {
        float left = 0f;
        float top = 0f;
        float right = view.getWidth();
        float bottom = view.getHeight();
        if (hitSlop != null) {
            if (!Float.isNaN(hitSlop[0])) left -= hitSlop[0];
            if (!Float.isNaN(hitSlop[1])) top -= hitSlop[1];
            if (!Float.isNaN(hitSlop[2])) right += hitSlop[2];
            if (!Float.isNaN(hitSlop[3])) bottom += hitSlop[3];
            if (!Float.isNaN(hitSlop[4])) {
                if (Float.isNaN(hitSlop[0])) left = right - hitSlop[4];
                else if (Float.isNaN(hitSlop[2])) right = left + hitSlop[4];
            }
            if (!Float.isNaN(hitSlop[5])) {
                if (Float.isNaN(hitSlop[1])) top = bottom - hitSlop[5];
                else if (Float.isNaN(hitSlop[3])) bottom = top + hitSlop[5];
            }
        }
        return x >= left && x <= right && y >= top && y <= bottom;
    }

    /** Hands an event of the current gesture to the handler unless it is disabled or done. */
    public final void handle(MotionEvent event) {
        if (!enabled || state == STATE_FAILED || state == STATE_CANCELLED || state == STATE_END) {
            return;
        }
        handleTouchEvent(event, event);
    }

    /** onHandle: the handler's own reading of an event. */
    public void handleTouchEvent(MotionEvent event, MotionEvent sourceEvent) {
    }

    /** onCancel: runs when the handler is cancelled, before its state changes. */
    public void sendCancelEvent() {
    }

    public final void begin() {
        if (state == STATE_UNDETERMINED) {
            moveToState(STATE_BEGAN);
        }
    }

    /**
     * Activates even when manualActivation is set, unlike the library's activate, which then acts
     * only on a forced call.
     */
    public final void activate() {
        if (state == STATE_UNDETERMINED || state == STATE_BEGAN) {
            moveToState(STATE_ACTIVE);
        }
    }

    /** end(): a began or active handler ends. */
    public final void finish() {
        if (state == STATE_BEGAN || state == STATE_ACTIVE) {
            moveToState(STATE_END);
        }
    }

    public final void cancel() {
        if (state == STATE_UNDETERMINED || state == STATE_BEGAN || state == STATE_ACTIVE) {
            sendCancelEvent();
            moveToState(STATE_CANCELLED);
        }
    }

    /**
     * Tells no orchestrator of the change, unlike the library, whose moveToState reports each
     * change to the handler's orchestrator.
     */
    protected final void moveToState(int newState) {
        if (state == newState) {
            return;
        }
        int oldState = state;
        state = newState;
        onStateChange(newState, oldState);
    }

    /** Where the library sends its state change events; subclasses hook in here. */
    protected void onStateChange(int newState, int oldState) {
    }

    /** Called by the orchestrator when the gesture is over. */
    public void reset() {
        view = null;
        defaults = null;
        state = STATE_UNDETERMINED;
    }
}
