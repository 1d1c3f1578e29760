package stdlib;

/** Stand-in for Kotlin's Intrinsics under the renamed name stdlib.StdlibHelpers: a thin alias of ci.Intrinsics, which hands on to kotlin.jvm.internal.Intrinsics. */
public final class StdlibHelpers extends ci.Intrinsics {

    private StdlibHelpers() {
    }

    /** checkNotNullParameter */
    public static void checkParameterNotNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    /** checkNotNullExpressionValue */
    public static void checkExpressionNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }
}
