/*
 * Root-level handler state that finishes on ACTION_UP. Sending a cancel sets the owner's
 * cancelling flag and gives the root view a synthetic ACTION_CANCEL through its
 * child-started-native-gesture hook. Beginning clears that flag. While the flag is set, a begin is
 * held back as long as some handler in the defaults list is in state 4.
 */
package gesture;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.facebook.react.uimanager.RootView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import core.ViewState;
import core.ViewStateDefaults;

public final class TouchCancelHandler extends ViewState {
    public final TouchRootHolder owner;

    public TouchCancelHandler(TouchRootHolder touchRootHolder) {
        super();
        this.owner = touchRootHolder;
    }

    @Override
    public final void sendCancelEvent() {
        owner.cancelling = true;
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, at 0,0 with no meta state; the event is recycled
        // right after the root view call.
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        ViewGroup root = owner.rootView;
        // Only a React root view is notified; with any other root, the cancelling flag is still
        // set.
        if (root instanceof RootView) {
            ((RootView) root).onChildStartedNativeGesture(root, cancel);
        }
        cancel.recycle();
    }

    @Override
    public final void handleTouchEvent(MotionEvent motionEvent, MotionEvent motionEvent2) {
        boolean otherActive = false;
        // The root handler begins only in state 0.
        if (this.state == 0) {
            // While a cancel is pending, this handler begins only if no handler in the defaults
            // list is in state 4; otherwise the flag stays set.
            if (owner.cancelling) {
                ViewStateDefaults defs = this.defaults;
                // With null defaults no handler can be in state 4, so the handler begins and the
                // flag clears.
                if (defs != null) {
                    ArrayList handlers = defs.handlers;
                    boolean anyActive;
                    if (handlers instanceof Collection && handlers.isEmpty()) {
                        anyActive = false;
                    } else {
                        Iterator checkIter = handlers.iterator();
                        while (true) {
                            if (!checkIter.hasNext()) {
                                anyActive = false;
                                break;
                            }
                            ViewState handler = (ViewState) checkIter.next();
                            if (handler.state == 4) {
                                anyActive = true;
                                break;
                            }
                        }
                    }
                    if (anyActive) {
                        otherActive = true;
                    }
                }
                if (!otherActive) {
                    begin();
                    owner.cancelling = false;
                }
            } else {
                begin();
                owner.cancelling = false;
            }
        }
        // ACTION_UP finishes the handler whether or not it began during this call.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            this.finish();
        }
    }
}
