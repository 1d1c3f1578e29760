package text;

/**
 * Stand-in for the release build's outlined string helper under the renamed name
 * text.StringBuilderUtils: appendDouble = append a double and a closing char, then finish (the
 * double form of androidx.core.app.g_2.q).
 */
public final class StringBuilderUtils {

    private StringBuilderUtils() {
    }

    /** sb + value + suffix, as a String. */
    public static String appendDouble(StringBuilder sb, double value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
