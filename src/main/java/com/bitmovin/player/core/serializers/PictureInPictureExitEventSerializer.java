/*
 * Maps PlayerEvent.PictureInPictureExit to and from a structure that carries no data. serialize
 * writes an empty structure. deserialize walks the input until the end marker, treats any element
 * as unknown, and returns a new event instance. The singleton INSTANCE and the zero-element
 * descriptor are set up in the static block, and getDescriptor and both methods share that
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

public final class PictureInPictureExitEventSerializer implements KSerializer {

    public static final PictureInPictureExitEventSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    private PictureInPictureExitEventSerializer() {
        // Empty private constructor
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // A value of another type throws ClassCastException here; null survives the cast and is
        // then rejected by the parameter check.
        PlayerEvent.PictureInPictureExit value = (PlayerEvent.PictureInPictureExit) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        final PluginGeneratedSerialDescriptor serialDesc = descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);
        // No elements are encoded because the event has no serializable properties.
        beginStructure.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final PluginGeneratedSerialDescriptor descriptor = PictureInPictureExitEventSerializer.descriptor;
        final CompositeDecoder input = decoder.beginStructure(descriptor);
        input.decodeSequentially();
        boolean reading = true;

        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            // Reaching -1 means the decoder found no more elements, which is the only way out of
            // the loop without an exception.
            if (index == -1) {
                reading = false;
            } else {
                // With zero declared elements, whatever index the decoder reports is treated as
                // unknown.
                throw new UnknownFieldException(index);
            }
        }

        input.endStructure(descriptor);
        // Each decode produces a new event instance with nothing taken from the input.
        return new PlayerEvent.PictureInPictureExit();
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        INSTANCE = new PictureInPictureExitEventSerializer();
        // The descriptor is named after the nested event class, and null and 0 record that there
        // is no generated serializer and no element.
        descriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.PictureInPictureExit", null, 0);
    }
}
