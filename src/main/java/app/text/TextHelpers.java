package app.text;

import android.net.Uri;

import display.DisplayValue;

/**
 * Static string and arithmetic helpers. Each helper evaluates its operands left to right in a
 * single expression, so callers get the same result as writing the expression inline.
 */
public abstract class TextHelpers {
    public static String concat3(final String a, final String b, final String c) {
        return a + b + c;
    }

    public static void doNothing() {
    }

    public static String dataSourceName(final int value) {
        if (value == 1) return "SOURCE";
        if (value == 2) return "TRANSFORMED";
        if (value == 3) return "NONE";
        // Unmatched values return the four-character text "null", not a null reference, so callers
        // can append the result without a null check.
        return "null";
    }

    /**
     * Maps a token type name to 1 or 2. The match is exact and case-sensitive, so
     * "default_app_check_token" is rejected.
     */
    public static int parseTokenType(final String name) {
        // A null name fails here with a message of its own, before equals could be called on it.
        if (name == null) throw new NullPointerException("Name is null");
        if (name.equals("DEFAULT_APP_CHECK_TOKEN")) return 1;
        if (name.equals("UNKNOWN_APP_CHECK_TOKEN")) return 2;
        // Any other name throws, with the rejected name appended to the message, so a stored value
        // that is unknown fails loudly instead of falling back to a default.
        throw new IllegalArgumentException("No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType.".concat(name));
    }

    public static String deviceTypeName(final int value) {
        if (value == 1) return "Handset";
        if (value == 2) return "Tablet";
        if (value == 3) return "Tv";
        if (value == 4) return "unknown";
        // Values outside 1 to 4 end in "throw null", which raises a NullPointerException with no
        // message.
        throw null;
    }

    public static double sinScaleOffset(final double sinInput, final double scale, final double offset) {
        // Math.sin takes radians, so sinInput 0 with scale 2 and offset 1 gives 1.0.
        return Math.sin(sinInput) * scale + offset;
    }

    public static float scaleOffsetDelta(final float a, final float b, final float scale, final float offset) {
        // With a 5, b 3, scale 2 and offset 1 the result is 5.0. The difference is taken before
        // scaling.
        return (a - b) * scale + offset;
    }

    public static int sumFour(final int a, final int b, final int c, final int d) {
        // Integer addition wraps on overflow with no error.
        return a + b + c + d;
    }

    /**
     * The builder is mutated and keeps the message. A null message is appended as the text "null".
     */
    public static String appendExceptionMessage(final Exception exception, final StringBuilder sb) {
        sb.append(exception.getMessage());
        return sb.toString();
    }

    public static String appendInt(final String prefix, final int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String appendIntAndText(final String prefix, final int value, final String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String appendUri(final String prefix, final Uri value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String appendString(final String prefix, final String value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String appendTwoStrings(final String prefix, final String value, final String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String appendFourStrings(final String prefix, final String first, final String second, final String third, final String fourth) {
        return new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
    }

    public static String appendObject(final String prefix, final DisplayValue value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /** Appends the last value and the closing character to a toString builder and returns the text. */
    public static String finishWith(final StringBuilder sb, final String value, final char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendWithSuffix(final StringBuilder sb, final String value, final char suffix) {
        return finishWith(sb, value, suffix);
    }

    /**
     * Appends into the caller's builder, so the returned string also holds whatever the builder
     * held before.
     */
    public static String appendIntAndString(final StringBuilder sb, final int value, final String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendLongAndString(final StringBuilder sb, final long value, final String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendStringAndChar(final StringBuilder sb, final String value, final char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendStringsTo(final StringBuilder sb, final String first, final String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static StringBuilder newBuilderFrom(final String value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder newBuilderWithIntAndString(final String prefix, final int value, final String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderWithLongAndString(final String prefix, final long value, final String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderWithTwo(final String first, final String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder newBuilderWithThree(final String first, final String second, final String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * Despite the name this appends five strings, in argument order.
     */
    public static StringBuilder newBuilderWithFour(final String first, final String second, final String third, final String fourth, final String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static void idle() {
    }

    /**
     * Throws ClassCastException for any non-null value and returns normally only for null.
     */
    public static void failIfNotNull(final Object value) {
        if (value != null) throw new ClassCastException();
    }

    public static StackTraceElement[] currentStackTrace() {
        // The returned trace begins with this method's own frame, so callers wanting their own
        // frame must skip the first element.
        return new Throwable().getStackTrace();
    }

    public static String concatStrings(final String prefix, final String value) {
        return prefix + value;
    }
}
