/*
 * Builds a new CacheParams from a CacheConfig on each get(), so the config fields are read at call
 * time.
 */
package app.cache;

import java.util.concurrent.TimeUnit;

import ioutil.Supplier;

public final class ConfigCacheSupplier implements Supplier {
    public final CacheConfig owner;

    public ConfigCacheSupplier(CacheConfig cacheConfig) {
        this.owner = cacheConfig;
    }

    @Override
    public final Object get() {
        CacheConfig cacheConfig = this.owner;
        // With a config below 90 megabytes the third value is 0, since trimRatio is 0.
        return new CacheParams(cacheConfig.maxSize, Integer.MAX_VALUE, (int) (cacheConfig.maxSize * cacheConfig.trimRatio), 50, cacheConfig.evictionSize, TimeUnit.SECONDS.toMillis(5L));
    }
}
