/**
 * Stand-in for the ads SDK's flag registry under its release-build name: a(context) loads the
 * flags (nothing to load without the ad service, so every flag keeps its default); only the flags
 * that the files that build read are here. b2: whether the screen-state receiver registry keeps
 * receivers in its own map instead of registering them with the context.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class pi_2 {
    public static final ki_2 b2 = new ki_2("gads:receiver_registry:map", Boolean.FALSE);

    private pi_2() {
    }

    public static void a(Context context) {
    }
}
