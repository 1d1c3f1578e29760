/*
 * Wraps a message-and-data call to the cast service in one of two forms chosen by the constructor.
 * Kind 0 draws a new request id, files the task source in the controller's pendingRequests under
 * that id, and passes message, data and id with code 9. That task is left open here. Kind 1 passes
 * message and data with code 14, then stores the task as the controller's one pending session
 * task. Both kinds run ensureConnected before touching the service.
 */
package cast.session;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.i1_2;

import java.util.HashMap;

import apicalls.ClientCall;
import castsupport.CastService;
import castsupport.CastServiceClient;
import tasks.TaskSource;

public final class SessionRequest implements ClientCall {
    public final int kind;
    public final CastController controller;
    public final String message;
    public final String data;

    public SessionRequest(CastController controller, String message, String data) {
        this.kind = 0;
        this.controller = controller;
        this.message = message;
        this.data = data;
    }

    @Override
    public final void execute(Object o1, Object o2) {
        int kind = this.kind;
        CastController controller = this.controller;
        String data = this.data;
        String message = this.message;
        switch (kind) {
            case 0: {
                CastServiceClient client = (CastServiceClient) o1;
                TaskSource taskSource = (TaskSource) o2;
                HashMap pending = controller.pendingRequests;
                // The id comes from incrementAndGet, so a counter starting at 0 yields 1 for the
                // first request. It is drawn before ensureConnected, so a throw there uses up an
                // id and stores nothing.
                Long requestId = Long.valueOf(controller.requestIdCounter.incrementAndGet());
                controller.ensureConnected();
                try {
                    // The task waits under its request id; it is dropped again if sending fails
                    pending.put(requestId, taskSource);
                    i1_2 proxy = (CastService) client.getService();
                    Parcel parcel = proxy.b0();
                    parcel.writeString(message);
                    parcel.writeString(data);
                    parcel.writeLong(requestId);
                    proxy.W3(9, parcel);
                } catch (RemoteException remoteexception) {
                    pending.remove(requestId);
                    taskSource.setException(remoteexception);
                    return;
                }
                return;
            }
            default: {
                CastServiceClient client = (CastServiceClient) o1;
                TaskSource taskSource = (TaskSource) o2;
                controller.ensureConnected();
                i1_2 proxy = (CastService) client.getService();
                Parcel parcel = proxy.b0();
                parcel.writeString(message);
                parcel.writeString(data);
                com.google.android.gms.internal.cast.a0_2.c(parcel, null);
                proxy.W3(14, parcel);
                // Only one session task is held at a time. An earlier unfinished one is failed
                // with 2477 before it is replaced, and this runs only after the parcel has been
                // handed over.
                synchronized(controller.sessionLock) {
                    if(controller.pendingSessionTask != null) {
                        controller.failPendingSession(2477);
                    }
                    controller.pendingSessionTask = taskSource;
                }
                return;
            }
        }
    }

    /**
     * The trailing int only selects this overload and kind 1; its value is not stored.
     */
    public SessionRequest(CastController controller, String message, String data, int i) {
        this.kind = 1;
        this.controller = controller;
        this.message = message;
        this.data = data;
    }
}
