/**
 * Stand-in for Glide's DiskLruCacheWrapper (com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper)
 * under its release-build name: the served class itself, a disk LRU cache in a directory capped at a
 * byte size.
 */
package diskcache;

import java.io.File;

public class DiskCacheWrapper extends com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper {
    public DiskCacheWrapper(File directory, long maxSize) {
        super(directory, maxSize);
    }
}
