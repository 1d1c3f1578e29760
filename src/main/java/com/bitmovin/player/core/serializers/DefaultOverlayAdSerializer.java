/*
 * Writes DefaultOverlayAd values by copying their fields into a DefaultOverlayAdSurrogate and
 * handing that to the surrogate's serializer. The surrogate's descriptor is reused here, so the
 * reported shape matches what is written. Reading is not supported: decoding throws.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.core.advertising.DefaultOverlayAd;

import app.surrogate.DefaultOverlayAdSurrogate;
import app.surrogate.ShareMappings;

public final class DefaultOverlayAdSerializer implements go.c {
    public static final DefaultOverlayAdSerializer INSTANCE = new DefaultOverlayAdSerializer();
    public static final kotlinx.serialization.descriptors.SerialDescriptor descriptor = DefaultOverlayAdSurrogate.Companion.serializer().getDescriptor();

    private DefaultOverlayAdSerializer() {
    }

    @Override
    public final Object b(io.c decoder) {
        // Throws on every call, with a message naming the unsupported direction, so no ad is ever
        // produced from input.
        throw ShareMappings.notImplementedException(decoder, "decoder", "Deserializing DefaultOverlayAd not implemented");
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void a(io.d_2 encoder, Object value) {
        DefaultOverlayAd ad = (DefaultOverlayAd) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(ad, "value");
        // All element-level encoding is done by the surrogate's serializer; this class only maps
        // the ad onto the surrogate.
        encoder.p(DefaultOverlayAdSurrogate.Companion.serializer(), new DefaultOverlayAdSurrogate(ad.width, ad.height, ad.isLinear, ad.id, ad.mediaFileUrl, ad.clickThroughUrl, ad.data));
    }
}
