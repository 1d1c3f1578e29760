/*
 * Captures every argument of a logEvent call on the session manager so the event can be logged
 * later, on whatever thread runs this task. Running it passes the stored values back in the same
 * order.
 */
package app.analytics;

import android.os.Bundle;

public final class DeferredEventRunnable implements Runnable {
    public final String name;
    public final String origin;
    public final long timestamp;
    public final Bundle params;
    public final boolean isRealtime;
    public final boolean isInternal;
    public final boolean isAuto;
    public final String previousName;
    public final SessionManager owner;

    public DeferredEventRunnable(SessionManager sessionManager, String name, String origin, long timestamp, Bundle params, boolean isRealtime, boolean isInternal, boolean isAuto) {
        this.name = name;
        this.origin = origin;
        this.timestamp = timestamp;
        this.params = params;
        this.isRealtime = isRealtime;
        this.isInternal = isInternal;
        this.isAuto = isAuto;
        // No constructor argument sets the previous name, so each deferred event is logged with a
        // null previous name.
        this.previousName = null;
        this.owner = sessionManager;
    }

    @Override
    public final void run() {
        // Parameters pass through unchanged, so the bundle is the one held since construction; a
        // change made to it before this runs is logged.
        this.owner.logEvent(this.name, this.origin, this.timestamp, this.params, this.isRealtime, this.isInternal, this.isAuto, this.previousName);
    }
}
