/*
 * A null-tolerant emptiness test; a string made only of spaces is not empty here.
 */
package app.layout.flow;

/** String checks of the push pieces: a null or empty string counts as empty. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
