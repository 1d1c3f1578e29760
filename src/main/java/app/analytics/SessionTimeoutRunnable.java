/*
 * Runs one of two session tasks on the manager, chosen by mode. Mode 0 stores the given value as
 * the session timeout duration and logs it. Any other mode resets the manager's data at the given
 * time and then asks the client for data.
 */
package app.analytics;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionTimeoutRunnable implements Runnable {
    public final int mode;
    public final long timestamp;
    public final SessionManager owner;

    public SessionTimeoutRunnable(SessionManager owner, long time, int mode) {
        this.mode = mode;
        // The same field holds a duration in mode 0 and a reset time otherwise.
        this.timestamp = time;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SessionManager manager = this.owner;
                manager.prefs().sessionTimeout.setValue(this.timestamp);
                manager.logger().configLog.log(Long.valueOf(this.timestamp), "Session timeout duration set");
                return;
            default:
                SessionManager sessionManager = this.owner;
                long time = this.timestamp;
                // The reset runs before the data request, so the client is asked only after the
                // manager's data has been reset.
                sessionManager.resetData(time, true);
                sessionManager.client().requestData(new AtomicReference());
                return;
        }
    }
}
