/*
 * Wraps a delegate and exposes three remote calls on it. setVisible sends a flag under code 22,
 * while equals and hashCode read an int reply under codes 19 and 20. Every method casts the
 * delegate to RemoteVisibilityProxy, so other delegate types fail with ClassCastException.
 * RemoteException is rethrown as the unchecked RuntimeRemoteException.
 */
package maps.model;

import android.os.Parcel;
import android.os.RemoteException;

import mapsdelegate.ParcelHelper;
import mapsdelegate.RemoteVisibilityDelegate;
import mapsdelegate.RemoteVisibilityProxy;
import util.ListUtils;
import com.google.android.gms.internal.ads.i1_2;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class RemoteVisibility {
    public final RemoteVisibilityDelegate remote;
    public RemoteVisibility(RemoteVisibilityDelegate remote) {
        ListUtils.requireNonNull(remote);
        this.remote = remote;
    }

    public final void setVisible(boolean visible) {
        try {
            if (false){
                throw new RemoteException();
            }
            i1_2 proxy = (RemoteVisibilityProxy) this.remote;
            Parcel data = proxy.b0();
            // value unused
            int loaded = ParcelHelper.initFlag;
            // The boolean is encoded as an int, 1 for true and 0 for false.
            data.writeInt(visible ? 1 : 0);
            proxy.B3(22, data);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof RemoteVisibility)) {
            return false;
        } else {
            try {
                RemoteVisibilityDelegate remote1 = this.remote;
                RemoteVisibilityDelegate remote2 = ((RemoteVisibility) other).remote;
                i1_2 proxy = (RemoteVisibilityProxy) remote1;
                Parcel data = proxy.b0();
                // The other wrapper's delegate is written as an interface. The reply is recycled
                // after its int is read, and a nonzero int means equal.
                ParcelHelper.writeInterface(data, remote2);
                Parcel reply = proxy.L(19, data);
                boolean result = reply.readInt() != 0;
                reply.recycle();
                return result;
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }
    @Override
    public final int hashCode() {
        try {
            i1_2 proxy = (RemoteVisibilityProxy) this.remote;
            // The hash is the int in the reply to code 20, computed outside this class.
            Parcel reply = proxy.L(20, proxy.b0());
            int i = reply.readInt();
            reply.recycle();
            return i;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
