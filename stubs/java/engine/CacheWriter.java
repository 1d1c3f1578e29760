/** Stand-in for Glide's DiskCache.Writer (com.bumptech.glide.load.engine.cache.DiskCache.Writer) under its release-build name. */
package engine;

public interface CacheWriter extends com.bumptech.glide.load.engine.cache.DiskCache.Writer {
}
