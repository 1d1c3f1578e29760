/*
 * Wraps a delegate for a set of indoor levels. getIndoorLevels fetches a list of binders under
 * code 3 and turns each one into an IndoorLevel. It uses the in-process object when the binder has
 * one, and a new IndoorLevelProxy otherwise. equals and hashCode ask the delegate under codes 5
 * and 6. Remote failures surface as the unchecked RuntimeRemoteException.
 */
package maps.model;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import mapsdelegate.IndoorLevelBinder;
import mapsdelegate.IndoorLevelDelegate;
import mapsdelegate.IndoorLevelProxy;
import mapsdelegate.IndoorLevelsDelegate;
import mapsdelegate.IndoorLevelsProxy;
import mapsdelegate.ParcelHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IndoorLevelsHolder {
    public final IndoorLevelsDelegate remote;
    public IndoorLevelsHolder(IndoorLevelsDelegate remote) {
        // A null delegate is rejected at construction, so later calls cast it without a null
        // check.
        if (remote == null) {
            throw new NullPointerException("delegate");
        } else {
            this.remote = remote;
        }
    }
    public final ArrayList getIndoorLevels() {
        try {
            IndoorLevelsProxy proxy = (IndoorLevelsProxy)this.remote;
            Parcel reply = proxy.L(3, proxy.b0());
            // The binder list is read out before the reply is recycled, because a recycled parcel
            // can no longer be read.
            List binders = reply.createBinderArrayList();
            reply.recycle();
            List binderList = binders;
            // The list is sized to the binder count, since each binder yields exactly one entry,
            // in the same order.
            ArrayList levels = new ArrayList(binders.size());
            Iterator iterator = binderList.iterator();

            while(iterator.hasNext()) {
                IBinder binder = (IBinder)iterator.next();
                // value unused
                int stubFlag = IndoorLevelBinder.stubFlag;
                IndoorLevelDelegate level;
                // A null binder gives a null delegate, which is still passed on to IndoorLevel.
                if (binder == null) {
                    level = null;
                } else {
                    // queryLocalInterface returns the object itself when the binder lives in this
                    // process under that descriptor, so no proxy is needed; otherwise calls go
                    // through a new IndoorLevelProxy.
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IIndoorLevelDelegate");
                    if (local instanceof IndoorLevelDelegate) {
                        level = (IndoorLevelDelegate)local;
                    } else {
                        level = new IndoorLevelProxy(binder);
                    }
                }

                levels.add(new IndoorLevel(level));
            }

            return levels;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IndoorLevelsHolder)) {
            return false;
        } else {
            try {
                IndoorLevelsDelegate remote1 = this.remote;
                IndoorLevelsDelegate remote2 = ((IndoorLevelsHolder)other).remote;
                IndoorLevelsProxy proxy = (IndoorLevelsProxy)remote1;
                Parcel data = proxy.b0();
                ParcelHelper.writeInterface(data, remote2);
                // The reply parcel replaces the request in data; a nonzero int means equal.
                data = proxy.L(5, data);
                boolean result = data.readInt() != 0;
                data.recycle();
                return result;
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }

    @Override
    public final int hashCode() {
        try {
            IndoorLevelsProxy proxy = (IndoorLevelsProxy)this.remote;
            Parcel reply = proxy.L(6, proxy.b0());
            int hash = reply.readInt();
            reply.recycle();
            return hash;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
