// Stand-in for a PAL SDK internal under its release-build name (the GASS signal client that the merged ResourceHolder kind 9 runs): called members only. (the signal service proxy).
package com.google.android.gms.internal.pal;

import android.os.IBinder;

public class fd_2 extends com.google.android.gms.internal.ads.i1_2 {
    public fd_2(IBinder remote) {
        super(remote, "com.google.android.gms.gass.internal.IGassService", 0);
    }
}
