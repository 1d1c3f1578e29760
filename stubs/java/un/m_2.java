package un;

import java.util.List;
import kotlin.text.StringsKt;

/** Stand-in for Kotlin's StringsKt under the renamed name un.m_2: hands on to the stdlib. */
public final class m_2 {

    private m_2() {
    }

    /** String.startsWith(prefix, ignoreCase) */
    public static boolean k0(String string, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(string, prefix, ignoreCase);
    }

    /** CharSequence.contains(other, ignoreCase) */
    public static boolean H(CharSequence string, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(string, other, ignoreCase);
    }

    /** String.endsWith(suffix) */
    public static boolean K(String string, String suffix) {
        return StringsKt.endsWith(string, suffix, false);
    }

    /** CharSequence.isBlank() */
    public static boolean S(CharSequence string) {
        return StringsKt.isBlank(string);
    }

    /** CharSequence.split(vararg delimiters, limit = limit); bit 4 of mask leaves limit at its default 0 */
    public static List<String> i0(CharSequence string, String[] delimiters, int limit, int mask) {
        // ignoreCase is fixed at false here; the stdlib's split takes it as an argument.
        return StringsKt.split(string, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    /** CharSequence.lastIndexOf(string) with the default start and case */
    public static int U(CharSequence string, String other, int mask) {
        // mask is ignored, unlike the stdlib's default-argument bridge: the search always starts
        // at the last index and never ignores case.
        return StringsKt.lastIndexOf(string, other, StringsKt.getLastIndex(string), false);
    }

    /** String.removePrefix(prefix) */
    public static String Z(String string, CharSequence prefix) {
        return StringsKt.removePrefix(string, prefix);
    }

    /** String.replace(oldValue, newValue, ignoreCase) */
    public static String d0(String string, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(string, oldValue, newValue, ignoreCase);
    }

    /** String.substringAfter(delimiter), the whole string when the delimiter is missing */
    public static String o0(String string, String delimiter) {
        return StringsKt.substringAfter(string, delimiter, string);
    }

    /** CharSequence.trim() */
    public static CharSequence r0(CharSequence string) {
        return StringsKt.trim(string);
    }

    /** String.equals(other, ignoreCase = true) */
    public static boolean L(String string, String other) {
        return StringsKt.equals(string, other, true);
    }

    /** String.removeSurrounding("\"") (the release build kept only the string; its one delimiter is the quote) */
    public static String b0(String string) {
        return StringsKt.removeSurrounding(string, "\"");
    }
}
