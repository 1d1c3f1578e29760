/** Stand-in for Glide's cache key interface (com.bumptech.glide.load.Key) under its release-build name. */
package load;

public interface Key extends com.bumptech.glide.load.Key {
}
