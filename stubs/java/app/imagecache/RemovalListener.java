/** Stand-in for Glide's MemoryCache.ResourceRemovedListener under its release-build name. */
package app.imagecache;

public interface RemovalListener extends com.bumptech.glide.load.engine.cache.MemoryCache.ResourceRemovedListener {
}
