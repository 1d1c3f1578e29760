package androidx.core.app;

/** Stand-in for the release build's string-builder helper under a renamed name (not an androidx class): q = append a value and a closing char, then toString. */
public final class g_2 {
    private g_2() {
    }

    public static String q(StringBuilder sb, Object value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
