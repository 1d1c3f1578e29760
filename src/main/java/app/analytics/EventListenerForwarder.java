/*
 * Relays events from the measurement service to a remote y0_2 listener through S2, keeping the
 * call's argument order of timestamp, origin, name and bundle.
 */
package app.analytics;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventListenerForwarder implements EventListener2 {
    public final AppMeasurementDynamiteService service;
    public final com.google.android.gms.internal.measurement.y0_2
            listener;

    public EventListenerForwarder(AppMeasurementDynamiteService appMeasurementDynamiteService, com.google.android.gms.internal.measurement.y0_2
            listener) {
        this.service = appMeasurementDynamiteService;
        this.listener = listener;
    }

    @Override
    public final void onEvent(long timestamp, String origin, String name, Bundle bundle) {
        try {
            // A RemoteException from the listener is caught here and does not stop the event flow.
            this.listener.S2(timestamp, origin, name, bundle);
        } catch (RemoteException e) {
            AppController controller = this.service.f;
            // If the service has no controller the exception is dropped silently; otherwise it
            // goes to the error log once the logger passes requireInitialized.
            if (controller != null) {
                Logger logger = controller.logger;
                AppController.requireInitialized(logger);
                logger.errorLog.log(e, "Event listener threw exception");
            }
        }
    }
}
