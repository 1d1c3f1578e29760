/** Stand-in for the Maps SDK's internal binder proxy of an indoor level. */
package mapsdelegate;

import android.os.IBinder;
import com.google.android.gms.internal.ads.i1_2;

public final class IndoorLevelProxy extends i1_2 implements IndoorLevelDelegate {
    public IndoorLevelProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.model.internal.IIndoorLevelDelegate", 0);
    }
}
