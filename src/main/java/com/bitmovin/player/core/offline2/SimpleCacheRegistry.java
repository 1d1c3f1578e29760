/*
 * Hands out one SimpleCache per folder, keyed by absolute path. Each cache is created with a
 * NoOpCacheEvictor, so cached data is never evicted to save space.
 */
package com.bitmovin.player.core.offline2;

import com.bitmovin.media3.datasource.cache.NoOpCacheEvictor;
import com.bitmovin.media3.datasource.cache.SimpleCache;

import java.io.File;
import java.util.HashMap;

public final class SimpleCacheRegistry {

    public static final SimpleCacheRegistry INSTANCE = new SimpleCacheRegistry();
    public static final HashMap<File, SimpleCache> cachesByDirectory = new HashMap<>();

    private SimpleCacheRegistry() {}

    public final synchronized SimpleCache getCache(File file) {
        // A new cache is created only when no open SimpleCache has locked the folder; otherwise
        // the one stored earlier for that path is returned.
        if (!SimpleCache.isCacheFolderLocked(file)) {
            File absoluteFile = file.getAbsoluteFile();
            cachesByDirectory.put(absoluteFile, new SimpleCache(file, new NoOpCacheEvictor()));
        }

        Object cache = cachesByDirectory.get(file.getAbsoluteFile());
        return (SimpleCache) cache;
    }
}
