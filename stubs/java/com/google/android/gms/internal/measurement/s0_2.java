// Stand-in for a release-build merged class under this name, in the role ResourceHolder kind 4 reads (G0: the device flags map as it is).
package com.google.android.gms.internal.measurement;

import java.util.function.Function;

public final class s0_2 {
    public static final Function<Object, Object> G0 = flags -> flags;

    private s0_2() {
    }
}
