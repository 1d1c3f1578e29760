/*
 * Passes a volume change to the cast service proxy. The requested level, the controller's current
 * volume and its muted flag go into one parcel under code 7. The task completes with null as soon
 * as that call returns, without waiting for any reply.
 */
package cast.session;

import android.os.Parcel;

import com.google.android.gms.internal.ads.i1_2;

import apicalls.ClientCall;
import castsupport.CastService;
import castsupport.CastServiceClient;
import tasks.TaskSource;

public final class SetVolumeRequest implements ClientCall {
    public final CastController controller;
    public final double volume;

    public SetVolumeRequest(CastController controller, double volume) {
        this.controller = controller;
        this.volume = volume;
    }

    @Override
    public final void execute(Object obj, Object obj2) {
        i1_2 proxy = (CastService) ((CastServiceClient) obj).getService();
        CastController controller = this.controller;
        double d = this.volume;
        double d2 = controller.volume;
        boolean muted = controller.muted;
        Parcel parcel = proxy.b0();
        parcel.writeDouble(d);
        parcel.writeDouble(d2);
        int marker = com.google.android.gms.internal.cast.a0_2.a_5;
        // muted is written as 1 or 0. For example, requesting 0.5 while unmuted at 0.2 writes 0.5,
        // 0.2 and 0.
        parcel.writeInt(muted ? 1 : 0);
        proxy.W3(7, parcel);
        ((TaskSource) obj2).setResult(null);
    }
}
