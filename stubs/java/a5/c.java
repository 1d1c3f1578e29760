/** Stand-in for Glide's Encoder (com.bumptech.glide.load.Encoder) under its release-build name. */
package a5;

public interface c extends com.bumptech.glide.load.Encoder<Object> {
}
