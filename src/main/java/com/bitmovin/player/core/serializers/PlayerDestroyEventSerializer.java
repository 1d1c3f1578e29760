/*
 * Maps PlayerEvent.Destroy to a structure with no elements and back. serialize only opens and
 * closes the structure, so no field of the event is written and every Destroy encodes the same
 * way. deserialize accepts only an empty structure and always returns a fresh Destroy.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PlayerDestroyEventSerializer implements KSerializer {

    public static final PluginGeneratedSerialDescriptor descriptor;

    public static final PlayerDestroyEventSerializer INSTANCE = new PlayerDestroyEventSerializer();

    static {
        // Element count 0 and no generated serializer, so the structure has no element indices at
        // all.
        descriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Destroy", null, 0);
    }

    private PlayerDestroyEventSerializer() {
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        PlayerEvent.Destroy destroy = (PlayerEvent.Destroy) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(destroy, "value");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        // The structure is opened and closed straight away, so nothing from the value appears in
        // the output.
        encoder.beginStructure(serialDesc).endStructure(serialDesc);
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        ci.c.r(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
        compositeDecoder.decodeSequentially();
        boolean decoding = true;
        // The loop body runs once: the first reported index must be -1, since with no elements any
        // other index is unknown and throws UnknownFieldException.
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDesc);
            if (index != -1) {
                throw new UnknownFieldException(index);
            }
            decoding = false;
        }
        compositeDecoder.endStructure(serialDesc);
        // A new instance is built on each call, since nothing was read that could fill it.
        return new PlayerEvent.Destroy();
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
