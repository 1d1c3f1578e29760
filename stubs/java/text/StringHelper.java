// Stand-in for an SDK string helper under its release-build name.
package text;

public final class StringHelper {
    private StringHelper() {
    }

    public static String join(String first, String second) {
        return first + second;
    }
}
