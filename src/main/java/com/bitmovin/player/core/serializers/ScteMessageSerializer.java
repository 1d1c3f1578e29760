/*
 * Encodes a ScteMessage by copying its key, value and type into a ScteMessageSurrogate and writing
 * that with the surrogate serializer, whose descriptor is reused here. Decoding is not supported
 * and always throws.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.scte.ScteMessage;

import app.surrogate.ScteMessageSurrogate;
import app.surrogate.ShareMappings;

public final class ScteMessageSerializer implements go.c {
    public static final ScteMessageSerializer instance = new ScteMessageSerializer();
    public static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        descriptor = ScteMessageSurrogate.Companion.serializer().getDescriptor();
    }

    private ScteMessageSerializer() {
    }

    @Override
    public void a(io.d_2 encoder, Object value) {
        ScteMessage instance = (ScteMessage) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(instance, "value");
        ScteMessageSurrogate surrogate = new ScteMessageSurrogate(instance.key, instance.value, instance.type);
        encoder.p(ScteMessageSurrogate.Companion.serializer(), surrogate);
    }

    @Override
    public Object b(io.c decoder) {
        // Whatever the decoder holds, b ends with the exception from ShareMappings, so ScteMessage
        // values can be written but never read back through this class.
        throw ShareMappings.createUnsupportedException(decoder, "decoder", "Deserializing ScteMessageSurrogate not implemented");
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
