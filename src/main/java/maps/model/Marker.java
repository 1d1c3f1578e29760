/*
 * Wraps a marker delegate and turns each getter, setter, equals and hashCode into a call on its
 * MarkerProxy. Arguments go into the Parcel from b0, which is passed with a numeric code to L when
 * a reply is read, or to B3 when none is. Replies are recycled after reading. Any RemoteException
 * is rethrown as the unchecked RuntimeRemoteException.
 */
package maps.model;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import mapsdelegate.MarkerDelegate;
import mapsdelegate.MarkerProxy;
import mapsdelegate.ParcelHelper;
import util.ListUtils;

public class Marker {
    public final MarkerDelegate remote;
    public Marker(MarkerDelegate remote) {
        // The delegate goes through ListUtils.requireNonNull before being stored. Every method
        // later casts it to MarkerProxy, so other delegate types fail with ClassCastException.
        ListUtils.requireNonNull(remote);
        this.remote = remote;
    }
    public final LatLng getPosition() {
        try {
            MarkerProxy proxy = (MarkerProxy) this.remote;
            Parcel reply = proxy.L(4, proxy.b0());
            // Code 4 returns the position as a parcelable LatLng, rebuilt with LatLng.CREATOR.
            LatLng position = (LatLng) ParcelHelper.readParcelable(reply, LatLng.CREATOR);
            reply.recycle();
            return position;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
    public final String getTitle() {
        try {
            MarkerProxy proxy = (MarkerProxy) this.remote;
            Parcel reply = proxy.L(6, proxy.b0());
            // Code 6 replies with the title string; readString can yield null.
            String r = reply.readString();
            reply.recycle();
            return r;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
    public final String getSnippet() {
        try {
            MarkerProxy proxy = (MarkerProxy) this.remote;
            Parcel reply = proxy.L(8, proxy.b0());
            // Code 8 is the snippet counterpart of getTitle.
            String r = reply.readString();
            reply.recycle();
            return r;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setAnchor(float anchorU, float anchorV) {
        try {
            if (false){
                throw new RemoteException();
            }
            MarkerProxy proxy = (MarkerProxy) this.remote;
            Parcel data = proxy.b0();
            // U goes before V; parcel floats are read back in write order, so the order here fixes
            // which value is which.
            data.writeFloat(anchorU);
            data.writeFloat(anchorV);
            proxy.B3(19, data);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
    public final void setInfoWindowAnchor(float anchorU, float anchorV) {
        try {
            if (false){
                throw new RemoteException();
            }
            MarkerProxy proxy = (MarkerProxy) this.remote;
            Parcel data = proxy.b0();
            data.writeFloat(anchorU);
            data.writeFloat(anchorV);
            // Same layout as setAnchor, but under code 24.
            proxy.B3(24, data);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Marker)) {
            return false;
        } else {
            try {
                MarkerDelegate remote1 = this.remote;
                MarkerDelegate remote2 = ((Marker) other).remote;
                MarkerProxy proxy = (MarkerProxy) remote1;
                Parcel data = proxy.b0();
                ParcelHelper.writeInterface(data, remote2);
                // The other marker's delegate is sent as an interface under code 16; a nonzero int
                // in the reply means equal.
                Parcel reply = proxy.L(16, data);
                boolean result = reply.readInt() != 0;
                reply.recycle();
                return result;
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }
    public final void setTitle(String title) {
        try {
            if (false){
                throw new RemoteException();
            }
            MarkerProxy proxy = (MarkerProxy) this.remote;
            Parcel data = proxy.b0();
            data.writeString(title);
            // Sent under code 5; a null title is written as a null string by writeString.
            proxy.B3(5, data);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
    @Override
    public final int hashCode() {
        try {
            MarkerProxy proxy = (MarkerProxy) this.remote;
            // The hash is whatever int the reply under code 17 carries.
            Parcel reply = proxy.L(17, proxy.b0());
            int i = reply.readInt();
            reply.recycle();
            return i;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
