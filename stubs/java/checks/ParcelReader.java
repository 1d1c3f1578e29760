/**
 * Stand-in for the precondition helper under a third release-build name (checks.ParcelReader):
 * a thin alias of checks.Checks.
 */
package checks;

public final class ParcelReader {
    private ParcelReader() {
    }

    public static void checkArgument(boolean expression) {
        Checks.checkArgument(expression);
    }
}
