/** Stand-in for Glide's LruCache (com.bumptech.glide.util.LruCache) under its release-build name: the served class itself. */
package common;

public class LruCache2 extends com.bumptech.glide.util.LruCache<Object, Object> {
    public LruCache2(long size) {
        super(size);
    }
}
