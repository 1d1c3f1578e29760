/*
 * Serializer for the field-less PlayerEvent.CastPlaybackFinished: writing emits an empty
 * structure, and reading accepts only an empty structure and returns a new event.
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

public final class CastPlaybackFinishedSerializer implements KSerializer {
    public static final CastPlaybackFinishedSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final void serialize(Encoder encoder, Object value) {
        KotlinHelpers.checkNotNullParameter(encoder, "encoder");
        KotlinHelpers.checkNotNullParameter(value, "value");
        // Nothing from value is written; it is only checked for null.
        encoder.beginStructure(descriptor).endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KotlinHelpers.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder value = decoder.beginStructure(desc);
        value.decodeSequentially();
        int reading = 1;
        // Runs until decodeElementIndex returns -1, the end marker.
        while(reading != 0) {
            int index = value.decodeElementIndex(desc);
            switch(index) {
                case -1: {
                    reading = 0x0;
                    break;
                }
                default: {
                    // The descriptor declares zero elements, so any index other than -1 aborts
                    // with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }
        }

        value.endStructure(desc);
        // A new event is created on each call; nothing from the input is carried over.
        return new PlayerEvent.CastPlaybackFinished();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    private CastPlaybackFinishedSerializer() {
    }

    static {
        INSTANCE = new CastPlaybackFinishedSerializer();
        // Zero elements and no generated serializer are registered, so the descriptor describes an
        // empty class.
        descriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.CastPlaybackFinished", null, 0);
    }
}
