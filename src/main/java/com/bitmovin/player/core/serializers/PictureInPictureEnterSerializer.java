/*
 * Serializer for PlayerEvent.PictureInPictureEnter, which carries no data: serialize opens and
 * closes an empty structure, and deserialize rejects any element and returns a fresh event.
 */
package com.bitmovin.player.core.serializers;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import com.bitmovin.player.api.event.PlayerEvent;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.UnknownFieldException;

import runtime.KotlinHelpers;

import kotlinx.serialization.KSerializer;

public final class PictureInPictureEnterSerializer implements KSerializer {
    public static final PictureInPictureEnterSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final void serialize(Encoder encoder, Object value) {
        KotlinHelpers.checkNotNullParameter(encoder, "encoder");
        KotlinHelpers.checkNotNullParameter(value, "value");
        // Only the null check looks at value; the output is an empty structure.
        encoder.beginStructure(descriptor).endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KotlinHelpers.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder value = decoder.beginStructure(desc);
        value.decodeSequentially();
        int reading = 1;
        // The loop exits on -1, the index meaning no elements are left.
        while(reading != 0) {
            int index = value.decodeElementIndex(desc);
            switch(index) {
                case -1: {
                    reading = 0x0;
                    break;
                }
                default: {
                    // With zero declared elements, every real index is unknown and raises
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }
        }

        value.endStructure(desc);
        // Returns a new instance per call; no input data reaches it.
        return new PlayerEvent.PictureInPictureEnter();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    private PictureInPictureEnterSerializer() {
    }

    static {
        INSTANCE = new PictureInPictureEnterSerializer();
        // The zero element count and null serializer argument leave the descriptor empty.
        descriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.PictureInPictureEnter", null, 0);
    }
}
