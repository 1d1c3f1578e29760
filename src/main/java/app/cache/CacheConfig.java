/*
 * Converts a size in megabytes into byte limits that ConfigCacheSupplier reads later.
 */
package app.cache;

import app.airship.bridge.MultiTypeHandler;

public final class CacheConfig {
    public static CacheConfig instance;

    public final int maxSize;
    public final float trimRatio;
    public final int evictionSize;

    public CacheConfig(int i) {
        this.maxSize = 1048576 * i;
        // Example: 100 gives 104857600 bytes, ratio 0.3 and eviction 10485760; any value below 90
        // gives ratio 0.
        this.trimRatio = i < 90 ? 0.0f : 0.3f;
        this.evictionSize = (int) (this.maxSize * 0.1d);
        new CountingCache(new MultiTypeHandler(0), new ConfigCacheSupplier(this));
    }
}
