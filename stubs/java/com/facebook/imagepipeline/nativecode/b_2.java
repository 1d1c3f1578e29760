/**
 * Stand-in for a class of statics that the release build merged under this name; only g (Play
 * services' Objects.equal) is called by the files that build.
 */
package com.facebook.imagepipeline.nativecode;

import com.google.android.gms.common.internal.Objects;

public final class b_2 {
    private b_2() {
    }

    public static boolean g(Object a, Object b) {
        return Objects.equal(a, b);
    }
}
