/*
 * Maps PlayerEvent.Active to and from an empty structure. The descriptor built in the static block
 * declares zero elements, so serialize only opens and closes a structure. deserialize succeeds
 * only when the input holds no elements, and then returns a new PlayerEvent.Active. INSTANCE and
 * the shared descriptor are created once at class load, and getDescriptor returns that same
 * descriptor.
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

public final class ActiveEventSerializer implements KSerializer {

    public static final ActiveEventSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    private ActiveEventSerializer() {
        // Empty private constructor
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // The cast runs before the null checks, so an object of another type fails with
        // ClassCastException; a null passes the cast and is rejected by checkNotNullParameter
        // below.
        PlayerEvent.Active value = (PlayerEvent.Active) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        final PluginGeneratedSerialDescriptor serialDesc = descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);
        // Nothing is written between begin and end because the descriptor has no elements; a JSON
        // format produces an empty object.
        beginStructure.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final PluginGeneratedSerialDescriptor descriptor = ActiveEventSerializer.descriptor;
        final CompositeDecoder input = decoder.beginStructure(descriptor);
        input.decodeSequentially();
        boolean reading = true;

        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            // -1 is the decoder's end-of-structure index, and any other index throws because this
            // descriptor has no valid element indices.
            if (index == -1) {
                reading = false;
            } else {
                throw new UnknownFieldException(index);
            }
        }

        input.endStructure(descriptor);
        // Every successful call returns a new event object, since the input carries no values to
        // restore.
        return new PlayerEvent.Active();
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        INSTANCE = new ActiveEventSerializer();
        // The serial name is the event's qualified class name, and null is passed as the generated
        // serializer because this class is a plain KSerializer; 0 is the element count.
        descriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Active", null, 0);
    }
}
