/** Stand-in for the Maps SDK's internal binder proxy of an indoor building's levels. */
package mapsdelegate;

import android.os.IBinder;
import com.google.android.gms.internal.ads.i1_2;

public final class IndoorLevelsProxy extends i1_2 implements IndoorLevelsDelegate {
    public IndoorLevelsProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate", 0);
    }
}
