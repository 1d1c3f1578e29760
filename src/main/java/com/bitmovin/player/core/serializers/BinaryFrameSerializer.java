/*
 * Writes a BinaryFrame by copying its data, id and type into a BinaryFrameSurrogate and encoding
 * that with the surrogate's serializer, whose descriptor this class also exposes, so both report
 * the same shape. Decoding throws rather than returning a value.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.id3.BinaryFrame;

import app.surrogate.BinaryFrameSurrogate;
import app.surrogate.ShareMappings;

public final class BinaryFrameSerializer implements go.c {
    public static final BinaryFrameSerializer INSTANCE = new BinaryFrameSerializer();
    public static final kotlinx.serialization.descriptors.SerialDescriptor descriptor = BinaryFrameSurrogate.Companion.serializer().getDescriptor();

    private BinaryFrameSerializer() {
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void a(io.d_2 encoder, Object value) {
        ci.c.r(encoder, "encoder");
        ci.c.r((BinaryFrame) value, "value");
        // The surrogate receives data, id and type in that order.
        encoder.p(BinaryFrameSurrogate.Companion.serializer(), new BinaryFrameSurrogate(((BinaryFrame) value).data, ((BinaryFrame) value).id, ((BinaryFrame) value).type));
    }

    @Override
    public final Object b(io.c decoder) {
        throw ShareMappings.createRequest(decoder, "decoder", "Deserializing of BinaryFrame not implemented");
    }
}
