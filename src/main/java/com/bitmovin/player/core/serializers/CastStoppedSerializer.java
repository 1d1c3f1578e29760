/*
 * Serializes PlayerEvent.CastStopped, an event with no elements, as an empty structure. The
 * descriptor declares zero elements, so serialize only opens and closes a structure, and
 * deserialize accepts only a structure that ends at once, returning a new CastStopped. Callers use
 * the INSTANCE singleton because the constructor is private.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import util.Checks;

public final class CastStoppedSerializer implements KSerializer {
    public static final CastStoppedSerializer INSTANCE = new CastStoppedSerializer();
    /**
     * Declared with no owning serializer and zero elements; the string is the serial name formats
     * see.
     */
    public static final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.CastStopped", null, 0);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Checks.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder reader = decoder.beginStructure(serialDescriptor);
        reader.decodeSequentially();
        boolean loop = true;

        // The body runs exactly once, because the update clause clears loop: one index is read, -1
        // means the structure is empty, and any other value means the input held a field, which is
        // rejected.
        for(; loop; loop = false) {
            int index = reader.decodeElementIndex(serialDescriptor);
            switch(index) {
                case -1:
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        reader.endStructure(serialDescriptor);
        return new PlayerEvent.CastStopped();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PlayerEvent.CastStopped stopped = (PlayerEvent.CastStopped) value;
        Checks.checkNotNullParameter(encoder, "encoder");
        Checks.checkNotNullParameter(stopped, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        composite.endStructure(serialDescriptor);
    }

    private CastStoppedSerializer() {
    }
}
