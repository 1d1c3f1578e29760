package util;

/** Stand-in for Kotlin's Intrinsics under the renamed name util.Checks: a thin alias of ci.Intrinsics, which hands on to kotlin.jvm.internal.Intrinsics. */
public final class Checks extends ci.Intrinsics {

    private Checks() {
    }

    /** checkNotNull */
    public static void verify(Object value) {
        checkNotNull(value);
    }

    /** checkNotNull */
    public static void inspect(Object value) {
        checkNotNull(value);
    }
}
