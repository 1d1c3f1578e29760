/**
 * Stand-in for a merged release-build class that app.imagecache.MemorySizeCalculator builds in its
 * kind 3 (Glide's screen dimensions from the display metrics): keeps the DisplayMetrics; no member
 * of it is called.
 */
package wrappers;

import android.util.DisplayMetrics;

public class WrappedSource {
    public final DisplayMetrics displayMetrics;
    public final int kind;

    public WrappedSource(DisplayMetrics displayMetrics, int kind) {
        this.displayMetrics = displayMetrics;
        this.kind = kind;
    }
}
