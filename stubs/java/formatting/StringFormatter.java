package formatting;

import java.util.Arrays;

/**
 * Stand-in for the Kotlin standard library's String.format(format, *args) under a renamed name:
 * the first count of args fill format (label is the compiler's null-check text of the result).
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(Object[] args, int count, String format, String label) {
        return String.format(format, Arrays.copyOf(args, count));
    }
}
