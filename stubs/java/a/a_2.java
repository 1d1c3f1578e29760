package a;

/**
 * Stand-in for the release build's outlined string helpers that it placed under this renamed name
 * (as androidx.core.app.g_2 does for others): o = append a value and a closing char then finish,
 * m = append an int and a suffix then finish, g = a prefix, an int and a suffix as one String.
 */
public final class a_2 {
    private a_2() {
    }

    /** sb + value + suffix, as a String. */
    public static String o(StringBuilder sb, String value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** sb + value + suffix, as a String. */
    public static String m(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** prefix + value + suffix. */
    public static String g(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
