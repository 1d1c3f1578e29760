package checks;

/** Stand-in for Kotlin's Intrinsics under the renamed name checks.ParameterChecks: a thin alias of ci.Intrinsics, which hands on to kotlin.jvm.internal.Intrinsics. */
public final class ParameterChecks extends ci.Intrinsics {

    private ParameterChecks() {
    }

    /** checkNotNullParameter */
    public static void checkNotNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }
}
