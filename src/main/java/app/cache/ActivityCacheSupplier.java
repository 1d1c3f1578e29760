/*
 * Derives cache limits from the device memory class each time get() is called, returning a new
 * CacheParams whose first value grows with heap size.
 */
package app.cache;

import android.app.ActivityManager;

import java.util.concurrent.TimeUnit;

import ioutil.Supplier;

public final class ActivityCacheSupplier implements Supplier {
    public final ActivityManager activityManager;
    public static final long staleTimeMs = TimeUnit.MINUTES.toMillis(5);

    public ActivityCacheSupplier(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    @Override
    public final Object get() {
        int maxHeapSize = Math.min(this.activityManager.getMemoryClass() * 1048576, Integer.MAX_VALUE);
        // Tiers by heap bytes: a memory class of 48 gives 50331648, which is below 67108864, so
        // 6291456; a class of 256 gives 268435456, so a quarter of it, 67108864.
        int maxEvictionQueueSize = maxHeapSize < 33554432 ? 4194304 : maxHeapSize < 67108864 ? 6291456 : maxHeapSize / 4;
        return new CacheParams(
                maxEvictionQueueSize,
                256,
                Integer.MAX_VALUE,
                Integer.MAX_VALUE,
                Integer.MAX_VALUE,
                staleTimeMs
        );
    }
}
