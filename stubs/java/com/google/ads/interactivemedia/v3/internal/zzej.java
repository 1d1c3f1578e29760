package com.google.ads.interactivemedia.v3.internal;

import android.util.Log;

/** Stand-in for the IMA SDK's log under its release-build name (no registry serves the SDK): a logs a warning. */
public final class zzej {
    private zzej() {
    }

    public static void a(String message) {
        Log.w("IMASDK", message);
    }
}
