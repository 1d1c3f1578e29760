/**
 * Stand-in for the Play services base binder proxy (renamed i1_2 by the release build): holds the
 * remote binder and its interface descriptor, writes the interface token and transacts.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class i1_2 implements IInterface {
    private final IBinder remote;
    private final String descriptor;
    /** Which proxy of the merged proxy classes this is. */
    public final int kind;

    public i1_2(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A new parcel that starts with this proxy's interface token. */
    public final Parcel b0() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the call and returns the reply after its exception header; the caller recycles it. */
    public final Parcel L(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /** Sends the call and reads only the reply's exception header. */
    public final void B3(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /** The same call under the second name that the gmsg service proxies use. */
    public final void q3(int code, Parcel data) throws RemoteException {
        B3(code, data);
    }

    /** L under the name another proxy's callers use. */
    public final Parcel h4(int code, Parcel data) throws RemoteException {
        return L(code, data);
    }
}
