/**
 * Stand-in for the ads SDK's gmsg service client under its release-build names (a Play services
 * client: y = the service, j = connected, d = connecting, i = disconnect). The ad service is not
 * here, so the client never connects and y() refuses.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.Looper;

public final class jv0 {
    public final Context context;
    public final Looper looper;
    public final nc.b_2 connectionCallbacks;
    public final nc.c failedListener;
    public final int minApkVersion;

    public jv0(Context context, Looper looper, nc.b_2 connectionCallbacks, nc.c failedListener, int minApkVersion) {
        this.context = context;
        this.looper = looper;
        this.connectionCallbacks = connectionCallbacks;
        this.failedListener = failedListener;
        this.minApkVersion = minApkVersion;
    }

    public nv0 y() throws DeadObjectException {
        throw new DeadObjectException();
    }

    public boolean j() {
        return false;
    }

    public boolean d() {
        return false;
    }

    public void i() {
    }
}
