// Stand-in for a measurement SDK internal under its release-build name (a feature-flag initialiser): does nothing here.
package com.google.android.gms.internal.measurement;

public final class r9_2 {
    private r9_2() {
    }

    public static void a() {
    }
}
