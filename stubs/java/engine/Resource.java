/** Stand-in for Glide's resource interface (com.bumptech.glide.load.engine.Resource) under its release-build name. */
package engine;

public interface Resource extends com.bumptech.glide.load.engine.Resource<Object> {
}
