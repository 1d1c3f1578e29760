/*
 * Wraps an indoor level delegate and routes equality and hashing to it. Each call fills a Parcel,
 * passes it to the proxy under a numeric code and reads the int in the reply.
 */
package maps.model;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import mapsdelegate.IndoorLevelDelegate;
import mapsdelegate.IndoorLevelProxy;
import mapsdelegate.ParcelHelper;
import util.ListUtils;

public final class IndoorLevel {
    public final IndoorLevelDelegate remote;
    public IndoorLevel(IndoorLevelDelegate remote) {
        ListUtils.requireNonNull(remote);
        this.remote = remote;
    }
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IndoorLevel)) {
            return false;
        } else {
            try {
                IndoorLevelDelegate remote1 = this.remote;
                IndoorLevelDelegate remote2 = ((IndoorLevel)other).remote;
                // Because of this cast, equals and hashCode both require the delegate to be an
                // IndoorLevelProxy; any other implementation throws ClassCastException.
                IndoorLevelProxy proxy = (IndoorLevelProxy) remote1;
                Parcel data = proxy.b0();
                ParcelHelper.writeInterface(data, remote2);
                // The other level's delegate goes into the request as an interface. A nonzero int
                // under code 4 means equal, and the reply is recycled before returning.
                Parcel reply = proxy.L(4, data);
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
            IndoorLevelProxy proxy = (IndoorLevelProxy) this.remote;
            Parcel reply = proxy.L(5, proxy.b0());
            int i = reply.readInt();
            reply.recycle();
            return i;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
