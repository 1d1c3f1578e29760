/*
 * Maps PlayerEvent.TimeShifted to a structure with no elements and back. serialize only opens and
 * closes the structure, so every TimeShifted encodes the same way, whatever it holds. deserialize
 * accepts only an empty structure and always returns a fresh TimeShifted.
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

public final class TimeShiftedEventSerializer implements KSerializer {

    public static final PluginGeneratedSerialDescriptor descriptor;

    public static final TimeShiftedEventSerializer INSTANCE = new TimeShiftedEventSerializer();

    static {
        // Element count 0 and no generated serializer, so there are no element indices to read or
        // write.
        descriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.TimeShifted", null, 0);
    }

    private TimeShiftedEventSerializer() {
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        PlayerEvent.TimeShifted shifted = (PlayerEvent.TimeShifted) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(shifted, "value");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        // The structure is opened and closed straight away; no field of the event reaches the
        // output.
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
        return new PlayerEvent.TimeShifted();
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
