/*
 * Picks cache limits from the JVM's maximum heap in three tiers, with an eighth of the chosen size
 * as the fifth value.
 */
package app.cache;

import java.util.concurrent.TimeUnit;

import ioutil.Supplier;

public final class RuntimeCacheSupplier implements Supplier {
    public static final long staleTimeMs = TimeUnit.MINUTES.toMillis(5);

    @Override
    public final Object get() {
        int runtimeMaxSize = (int) Math.min(Runtime.getRuntime().maxMemory(), 2147483647L);
        // Example: a heap of 268435456 bytes gives 4194304 and 524288; a heap under 16777216 gives
        // 1048576 and 131072.
        int maxHeapSize = runtimeMaxSize < 16777216 ? 1048576 : runtimeMaxSize < 33554432 ? 2097152 : 4194304;
        int maxEvictionQueueSize = maxHeapSize / 8;
        return new CacheParams(
                maxHeapSize,
                Integer.MAX_VALUE,
                maxHeapSize,
                Integer.MAX_VALUE,
                maxEvictionQueueSize,
                staleTimeMs
        );
    }
}
