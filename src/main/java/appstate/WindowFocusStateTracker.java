/*
 * Singleton tracker that adds handler-aware behavior to the lifecycle tracker. State changes are
 * forwarded to each registered entry whose host is still alive. The app counts as focused when any
 * active entry's view holds window focus.
 */
package appstate;

import android.view.View;

import com.google.android.gms.internal.measurement.f6_2;

import java.util.Collections;

import entries.HandlerEntry;

public final class WindowFocusStateTracker extends ActivityStateTracker {
    public static final WindowFocusStateTracker INSTANCE = new WindowFocusStateTracker();

    @Override
    public final void dispatchState(boolean foregrounded) {
        for (HandlerEntry entry : Collections.unmodifiableCollection(ActiveHandlerRegistry.INSTANCE.registered)) {
            // Entries whose host reference has been cleared are skipped.
            if (entry.bridge.hostRef.get() != null) {
                f6_2.a(entry.bridge.getTarget(), "setState", foregrounded ? "foregrounded" : "backgrounded");
            }
        }
    }

    @Override
    public final boolean hasWindowFocus() {
        for (HandlerEntry entry : ActiveHandlerRegistry.INSTANCE.getActiveHandlers()) {
            View hostView = (View) entry.viewRef.get();
            if (hostView != null && hostView.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }
}
