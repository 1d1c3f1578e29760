/*
 * Listener that stamps the time of each background-to-foreground transition. When notifyListeners
 * is set, it gives every active handler entry's bridge its own copy of that time. The default
 * instance wraps a new ActivityStateTracker.
 */
package appstate;

import java.util.Date;

import entries.HandlerEntry;
import throttle.ThrottleGuard;

public final class AppStateDispatcher implements AppStateListener {
    public static final AppStateDispatcher DEFAULT = new AppStateDispatcher(new ActivityStateTracker());
    public final ActivityStateTracker stateSource;
    public final ThrottleGuard throttle;
    public boolean isForeground;
    public boolean notifyListeners;
    public Date lastChange;

    public AppStateDispatcher(ActivityStateTracker stateSource) {
        this.stateSource = stateSource;
        this.throttle = new ThrottleGuard(12);
    }

    @Override
    public final void onStateChanged(boolean active) {
        // Only a background-to-foreground transition records a time; going to background only
        // updates isForeground below.
        if (!isForeground && active) {
            throttle.getClass();
            Date date = new Date();
            // lastChange only moves forward; a reading that is not after it leaves everything
            // unchanged.
            if (lastChange == null || date.after(lastChange)) {
                lastChange = date;
                if (notifyListeners) {
                    for (HandlerEntry entry : ActiveHandlerRegistry.INSTANCE.getActiveHandlers()) {
                        Date date2 = lastChange;
                        entry.bridge.setLastChange(date2 != null ? (Date) date2.clone() : null);
                    }
                }
            }
        }
        isForeground = active;
    }
}
