package checks;

/** Stand-in for the precondition helper renamed to checks.ListUtils: checkNotNull and checkState on the JDK. */
public final class ListUtils {

    private ListUtils() {
    }

    public static <T> T checkNotNull(T reference) {
        return Checks.checkNotNull(reference);
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
