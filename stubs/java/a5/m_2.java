/** Stand-in for Glide's ResourceDecoder (com.bumptech.glide.load.ResourceDecoder) under its release-build name. */
package a5;

public interface m_2 extends com.bumptech.glide.load.ResourceDecoder<Object, Object> {
}
