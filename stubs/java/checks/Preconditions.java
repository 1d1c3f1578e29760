package checks;

/** Stand-in for the precondition helper renamed to checks.Preconditions: checkNotNull on the JDK. */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        return Checks.checkNotNull(reference);
    }
}
