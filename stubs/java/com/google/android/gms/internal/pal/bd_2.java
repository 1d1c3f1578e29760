// Stand-in for a PAL SDK internal under its release-build name (the GASS signal client that the merged ResourceHolder kind 9 runs): called members only. (the signal service client): no service binds here, so it never connects.
package com.google.android.gms.internal.pal;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.Looper;

import clients.ConnectionFailureListener;
import clients.ConnectionListener;
import connection.ConnectionOutcome;

public class bd_2 {
    private final ConnectionFailureListener failureListener;

    public bd_2(Context context, Looper looper, ConnectionListener listener, ConnectionFailureListener failureListener, int minVersion) {
        this.failureListener = failureListener;
    }

    /** Connects: with no service to bind, the failure listener hears of it at once. */
    public void q() {
        failureListener.onConnectionFailed(new ConnectionOutcome(1));
    }

    public boolean j() {
        return false;
    }

    public boolean d() {
        return false;
    }

    public void i() {
    }

    public Object y() throws DeadObjectException {
        throw new IllegalStateException("Not connected");
    }
}
