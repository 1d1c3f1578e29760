/*
 * Captures the inputs for sizing memory caches: the context, the activity manager, a helper built
 * on display metrics, and a multiplier. The multiplier starts at 4 below API 26 and at 1 from API
 * 26 up. On API 26 or later it is forced to 0 when the device reports low RAM.
 */
package app.imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import wrappers.WrappedSource;

public final class MemorySizeCalculator {
    public static final int BITMAP_MULTIPLIER = (Build.VERSION.SDK_INT < 26 ? 4 : 1);

    public final Context context;
    public final WrappedSource sizeCalculator;
    public final ActivityManager activityManager;
    public float memoryMultiplier;

    public MemorySizeCalculator(Context context) {
        this.memoryMultiplier = BITMAP_MULTIPLIER;
        this.context = context;
        activityManager = (ActivityManager) context.getSystemService("activity");
        this.sizeCalculator = new WrappedSource(context.getResources().getDisplayMetrics(), 3);
        // The SDK check comes first, so isLowRamDevice is only consulted on API 26 and up.
        if ((Build.VERSION.SDK_INT >=26)&& activityManager.isLowRamDevice()) {
            this.memoryMultiplier = 0.0f;
        }
    }
}
