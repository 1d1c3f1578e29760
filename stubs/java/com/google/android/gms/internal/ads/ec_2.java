// Stand-in for an ads SDK internal under its release-build name: the platform signal collector of the nonce request (no signals here: ads services are not rebuilt).
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.internal.pal.oe_2;

public class ec_2 {
    public ec_2(int kind) {
    }

    public static oe_2 l(Context context) {
        return oe_2.v0;
    }
}
