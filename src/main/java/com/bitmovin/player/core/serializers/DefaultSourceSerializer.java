/*
 * Encodes a Source as a SourceSurrogate built from its id and config, and lets the surrogate's
 * serializer write the output. deserialize always ends by throwing what
 * ShareMappings.deserializerNotImplemented produces.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.source.Source;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import runtime.Preconditions;
import kotlinx.serialization.KSerializer;
import app.surrogate.ShareMappings;

public final class DefaultSourceSerializer implements KSerializer {
    public static final DefaultSourceSerializer INSTANCE = new DefaultSourceSerializer();
    /**
     * Taken from the surrogate's serializer so the reported descriptor describes the structure
     * serialize really emits.
     */
    public static final SerialDescriptor descriptor = SourceSurrogate.Companion.serializer().getDescriptor();

    private DefaultSourceSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Source source = (Source) value;
        Preconditions.checkNotNullParameter(encoder, "encoder");
        Preconditions.checkNotNullParameter(source, "value");
        // Only id and config are carried over; no other state of the Source is written.
        SourceSurrogate surrogate = new SourceSurrogate(source.getId(), source.getConfig());
        encoder.encodeSerializableValue(SourceSurrogate.Companion.serializer(), surrogate);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        throw ShareMappings.deserializerNotImplemented(decoder, "decoder", "Deserializing DefaultSource not implemented");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
