/** Stand-in for the Maps SDK's internal binder proxy of a marker. */
package mapsdelegate;

import android.os.IBinder;
import com.google.android.gms.internal.ads.i1_2;

public final class MarkerProxy extends i1_2 implements MarkerDelegate {
    public MarkerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 0);
    }
}
