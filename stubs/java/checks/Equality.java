package checks;

/** Stand-in for Kotlin's Intrinsics.areEqual under the renamed name checks.Equality: hands on to ci.Intrinsics. */
public final class Equality {

    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return ci.Intrinsics.areEqual(first, second);
    }
}
