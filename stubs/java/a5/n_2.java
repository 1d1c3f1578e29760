/** Stand-in for Glide's ResourceEncoder (com.bumptech.glide.load.ResourceEncoder) under its release-build name. */
package a5;

public interface n_2 extends com.bumptech.glide.load.ResourceEncoder<Object> {
}
