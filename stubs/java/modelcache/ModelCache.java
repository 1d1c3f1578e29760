/** Stand-in for Glide's ModelCache (com.bumptech.glide.load.model.ModelCache) under its release-build name. */
package modelcache;

public class ModelCache extends com.bumptech.glide.load.model.ModelCache<Object, Object> {
    public ModelCache(long size) {
        super(size);
    }
}
