/*
 * Encodes and decodes PlayerEvent.CastStart as an empty structure. serialize begins and ends the
 * structure with nothing written in between. deserialize loops until the decoder signals the end,
 * throws UnknownFieldException for any element index, and then creates a new CastStart. Both
 * methods and getDescriptor share the single zero-element descriptor built in the static block
 * alongside INSTANCE.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class CastStartEventSerializer implements KSerializer {

    public static final CastStartEventSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    private CastStartEventSerializer() {
        // Empty private constructor
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // Casting first means a wrong type throws ClassCastException; a null value reaches
        // checkNotNullParameter, which rejects it.
        PlayerEvent.CastStart value = (PlayerEvent.CastStart) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");

        final PluginGeneratedSerialDescriptor serialDesc = descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);
        // Nothing sits between begin and end because the descriptor has zero elements.
        beginStructure.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final PluginGeneratedSerialDescriptor descriptor = CastStartEventSerializer.descriptor;
        final CompositeDecoder input = decoder.beginStructure(descriptor);
        input.decodeSequentially();
        boolean reading = true;

        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            // Only -1, the end of the structure, ends the loop normally.
            if (index == -1) {
                reading = false;
            } else {
                // Any element index is unknown for a zero-element descriptor, so decoding fails on
                // the first element that appears.
                throw new UnknownFieldException(index);
            }
        }

        input.endStructure(descriptor);
        // The event is built without arguments, so decoding restores no state.
        return new PlayerEvent.CastStart();
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        INSTANCE = new CastStartEventSerializer();
        // The descriptor has the qualified class name, no generated serializer and an element
        // count of 0.
        descriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.CastStart", null, 0);
    }
}
