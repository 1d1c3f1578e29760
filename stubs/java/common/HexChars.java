/**
 * Stand-in for the two private hex tables of Glide's Util (the digit table and the shared 64-char
 * buffer that a SHA-256 digest is written into), which the release build made public under this name.
 */
package common;

public final class HexChars {
    public static final char[] DIGITS = "0123456789abcdef".toCharArray();
    public static final char[] BUFFER = new char[64];

    private HexChars() {
    }
}
