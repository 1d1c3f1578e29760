package util;

/** Stand-in for Kotlin's Intrinsics under the renamed name util.NullChecks: a thin alias of ci.Intrinsics, which hands on to kotlin.jvm.internal.Intrinsics. */
public final class NullChecks extends ci.Intrinsics {

    private NullChecks() {
    }

    /** checkNotNullParameter */
    public static void checkParameter(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }
}
