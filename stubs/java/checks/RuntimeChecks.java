package checks;

/** Stand-in for Kotlin's Intrinsics under the renamed name checks.RuntimeChecks: a thin alias of ci.Intrinsics, which hands on to kotlin.jvm.internal.Intrinsics. */
public final class RuntimeChecks extends ci.Intrinsics {

    private RuntimeChecks() {
    }

    /** checkNotNullParameter */
    public static void checkNotNullArgument(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    /** kotlinx.serialization's throwMissingFieldException */
    public static void throwMissingFields(int seen, int goldenMask, kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        throwMissingFieldException(seen, goldenMask, descriptor);
    }

    /** areEqual */
    public static boolean isEqual(Object first, Object second) {
        return areEqual(first, second);
    }
}
