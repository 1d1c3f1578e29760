/** Stand-in for the ads SDK's internal copy of the media library's Util under its release-build name: k is the null-safe equality check. */
package com.google.android.gms.internal.ads;

import java.util.Objects;

public final class r5_2 {
    private r5_2() {
    }

    public static boolean k(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
