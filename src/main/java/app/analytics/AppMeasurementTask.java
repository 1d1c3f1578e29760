/*
 * Runs one of two requests on the measurement service's controller and answers through the x0_2
 * callback. Mode 0 opens a session from the database on its worker and submits an h_2 task holding
 * the database, session and callback. Any other mode sends the controller's enabled override to
 * the callback as a boolean.
 */
package app.analytics;

import android.support.v4.media.h_2;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.internal.measurement.x0_2;

public final class AppMeasurementTask implements Runnable {
    public final int mode;
    public final x0_2 callback;
    public final AppMeasurementDynamiteService service;

    public AppMeasurementTask(AppMeasurementDynamiteService appMeasurementDynamiteService, x0_2 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.service = appMeasurementDynamiteService;
    }

    @Override
    public final void run() {
        boolean z;

        switch (this.mode) {
            case 0:
                AppMeasurementDynamiteService service1 = this.service;
                x0_2 callback1 = this.callback;
                MeasurementDatabase database = service1.f.database();
                database.checkOnWorkerThread();
                // Both checks run before createSession, so the session is only made on the worker
                // thread of an initialized database.
                database.checkInitialized();
                EventSession session = database.createSession(false);
                database.submit(new h_2(database, session, callback1, 18));
                return;

            default:
                AppMeasurementDynamiteService service2 = this.service;
                x0_2 callback2 = this.callback;
                ResultSender sender = service2.f.resultSender;
                // The sender must pass requireReady before it is used, since it answers the
                // callback.
                AppController.requireReady(sender);

                AppController controller = service2.f;
                Boolean bl = controller.enabledOverride;
                // An unset override (null) is reported as false, the same as an explicit false.
                z = bl != null && bl;

                sender.sendBoolean(callback2, z);
                return;
        }
    }
}
