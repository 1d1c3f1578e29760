/*
 * Holds six cache sizes, fixed at construction. The constructor stores its arguments in order
 * without checks, so callers must keep to the order shown.
 */
package app.cache;

/**
 * Sizes of a counting memory cache, in the order the suppliers pass them: the cache's byte and
 * entry limits, the eviction queue's byte and entry limits, the largest single entry, and how often
 * the params are read again.
 */
public final class CacheParams {
    public final int maxCacheSize;
    public final int maxCacheEntries;
    public final int maxEvictionQueueSize;
    public final int maxEvictionQueueEntries;
    public final int maxCacheEntrySize;
    public final long paramsCheckIntervalMs;

    /**
     * Five limits share the int type, so at a call site only their position tells them apart;
     * swapped arguments still compile.
     */
    public CacheParams(int maxCacheSize, int maxCacheEntries, int maxEvictionQueueSize, int maxEvictionQueueEntries,
            int maxCacheEntrySize, long paramsCheckIntervalMs) {
        this.maxCacheSize = maxCacheSize;
        this.maxCacheEntries = maxCacheEntries;
        this.maxEvictionQueueSize = maxEvictionQueueSize;
        this.maxEvictionQueueEntries = maxEvictionQueueEntries;
        this.maxCacheEntrySize = maxCacheEntrySize;
        this.paramsCheckIntervalMs = paramsCheckIntervalMs;
    }
}
