/**
 * Stand-in for the release build's helper of unboxed enums: an enum stands as its int code,
 * 1 for the first constant, and this gives the codes of one enum and a code's position.
 */
package enums;

public final class EnumValues {
    private EnumValues() {
    }

    /** The codes 1..count of an enum with count constants. */
    public static int[] valuesOf(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }

    /** The zero-based position of a code, as a switch over the constants uses it. */
    public static int lookup(int code) {
        return code - 1;
    }

    /** The zero-based ordinal of a code (the same position as lookup). */
    public static int ordinal(int code) {
        return code - 1;
    }

    /** The hash of an unboxed constant: its code's own hash, as equals compares codes. */
    public static int hashOf(int code) {
        return Integer.hashCode(code);
    }
}
