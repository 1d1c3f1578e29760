/*
 * Maps PlayerEvent.CastPlaying to and from a structure with no elements, using the zero-element
 * descriptor created in the static block. Encoding opens and immediately closes the structure.
 * Decoding stops at the end-of-structure marker and rejects any element index it is given. The
 * singleton INSTANCE and the descriptor are created together at class load and are shared by every
 * caller.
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

public final class CastPlayingEventSerializer implements KSerializer {

    public static final CastPlayingEventSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    private CastPlayingEventSerializer() {
        // Empty private constructor
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // A value of the wrong type fails here with ClassCastException; null gets through the cast
        // and is stopped by the check two lines down.
        PlayerEvent.CastPlaying value = (PlayerEvent.CastPlaying) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        final PluginGeneratedSerialDescriptor serialDesc = descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);
        // The event has no properties, so the structure is closed straight after it is opened.
        beginStructure.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final PluginGeneratedSerialDescriptor descriptor = CastPlayingEventSerializer.descriptor;
        final CompositeDecoder input = decoder.beginStructure(descriptor);
        input.decodeSequentially();
        boolean reading = true;

        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            // The loop can end only through the -1 end marker, because every other index reaches
            // the throw below.
            if (index == -1) {
                reading = false;
            } else {
                // The descriptor declares no elements, so index 0 or higher is always unknown.
                throw new UnknownFieldException(index);
            }
        }

        input.endStructure(descriptor);
        // A fresh event is built each time, since nothing from the input is carried into it.
        return new PlayerEvent.CastPlaying();
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        INSTANCE = new CastPlayingEventSerializer();
        // Zero elements are declared, and null stands in the generated-serializer slot because
        // this serializer does not implement GeneratedSerializer.
        descriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.CastPlaying", null, 0);
    }
}
