/**
 * Stand-in for the ads SDK's gmsg service proxy under its release-build name (a binder proxy, i1_2).
 * The interface descriptor is a placeholder: the client stand-in (jv0) never connects, so no call
 * reaches a binder.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class nv0 extends i1_2 {
    public nv0(IBinder remote) {
        super(remote, "com.google.android.gms.gass.internal.IGassService", 0);
    }
}
