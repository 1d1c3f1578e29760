/** Stand-in for the Maps SDK's internal binder proxy of a map object with a visibility switch. */
package mapsdelegate;

import android.os.IBinder;
import com.google.android.gms.internal.ads.i1_2;

public final class RemoteVisibilityProxy extends i1_2 implements RemoteVisibilityDelegate {
    public RemoteVisibilityProxy(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }
}
