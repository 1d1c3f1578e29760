package androidx.core.app;

/**
 * Stand-in for the release build's outlined string helpers that it placed under this renamed name:
 * c and d = one step of a data class hashCode (d for a list), q = append a value and a closing char then finish,
 * m and r = the same as q for an int and a boolean value, k = a prefix, a value and a closing char,
 * g = append a class's simple name and a suffix then finish (Kotlin string templates).
 */
public final class g_2 {

    private g_2() {
    }

    /** (hash + value.hashCode()) * multiplier; value must not be null. */
    public static int c(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** The same step as {@link #c} for a list value. */
    public static int d(java.util.List<?> value, int hash, int multiplier) {
        return c(value, hash, multiplier);
    }

    /** sb + value + suffix, as a String. */
    public static String q(StringBuilder sb, Object value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** sb + value + suffix, as a String. */
    public static String m(StringBuilder sb, int value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** sb + value + suffix, as a String. */
    public static String r(StringBuilder sb, boolean value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** sb + cls.getSimpleName() + suffix, as a String. */
    public static String g(Class<?> cls, StringBuilder sb, String suffix) {
        sb.append(cls.getSimpleName());
        sb.append(suffix);
        return sb.toString();
    }

    /** prefix + value + suffix. */
    public static String k(String prefix, String value, char suffix) {
        return prefix + value + suffix;
    }
}
