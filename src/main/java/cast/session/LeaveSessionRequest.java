/*
 * Wraps one call against the cast service. execute receives the service client and a task source,
 * checks the controller's connection state, and hands a parcel holding the message string to the
 * service proxy. The constructor used fixes kind, which picks one of two variants. Kind 0 passes
 * code 12 only when a callback is present. Kind 1 always passes code 12, then also code 11 when a
 * callback is present. Both complete the task with a null result once the proxy calls return.
 */
package cast.session;

import android.os.Parcel;

import com.google.android.gms.internal.ads.i1_2;

import apicalls.ClientCall;
import castsupport.CastService;
import castsupport.CastServiceClient;
import tasks.TaskSource;
import validation.Checks;

public final class LeaveSessionRequest implements ClientCall {
    public final int kind;
    public final CastController controller;
    public final MessageCallback callback;
    public final String message;

    /**
     * The argument order (controller, callback, message) selects kind 0; the overload that puts
     * message before callback selects kind 1.
     */
    public LeaveSessionRequest(CastController controller, MessageCallback callback, String message) {
        this.kind = 0;
        this.controller = controller;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void execute(Object obj, Object obj2) {
        boolean active = false;
        int kind = this.kind;
        String str = this.message;
        MessageCallback callback = this.callback;
        CastController controller = this.controller;
        switch (kind) {
            case 0: {
                // Both arguments are cast without checks, so execute expects a CastServiceClient
                // first and a TaskSource second.
                CastServiceClient client = (CastServiceClient) obj;
                TaskSource taskSource = (TaskSource) obj2;
                // state 1 marks a client without an active connection
                Checks.checkState("Not active connection", controller.connectionState != 1);
                // With a null callback, nothing reaches the service, yet the task still completes
                // with null.
                if (callback != null) {
                    i1_2 proxy = (CastService) client.getService();
                    Parcel parcel = proxy.b0();
                    parcel.writeString(str);
                    proxy.W3(12, parcel);
                }
                taskSource.setResult(null);
                return;
            }
            default: {
                CastServiceClient client2 = (CastServiceClient) obj;
                TaskSource taskSource2 = (TaskSource) obj2;
                if (controller.connectionState != 1) {
                    active = true;
                }
                Checks.checkState("Not active connection", active);
                i1_2 proxy2 = (CastService) client2.getService();
                Parcel parcel2 = proxy2.b0();
                parcel2.writeString(str);
                proxy2.W3(12, parcel2);
                // In this variant, the code 11 call always follows the code 12 call on the same
                // client.
                if (callback != null) {
                    i1_2 proxy3 = (CastService) client2.getService();
                    Parcel parcel3 = proxy3.b0();
                    parcel3.writeString(str);
                    proxy3.W3(11, parcel3);
                }
                taskSource2.setResult(null);
                return;
            }
        }
    }

    public LeaveSessionRequest(CastController controller, String message, MessageCallback callback) {
        this.kind = 1;
        this.controller = controller;
        this.message = message;
        this.callback = callback;
    }
}
