/*
 * Writes a PlayerEvent.Muted as an empty structure and reads one back as a new Muted instance. The
 * descriptor has zero elements, so any element index the decoder reports is rejected.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import ci.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.UnknownFieldException;

public final class PlayerEventMutedSerializer implements KSerializer {
    public static final PlayerEventMutedSerializer INSTANCE = new PlayerEventMutedSerializer();
    /**
     * With zero elements and no generated serializer, the structure has a serial name and nothing
     * else.
     */
    public static final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Muted", null, 0);

    private PlayerEventMutedSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PlayerEvent.Muted muted = (PlayerEvent.Muted) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(muted, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        // The structure is opened and closed with nothing written between, so no data from the
        // Muted value reaches the output.
        encoder.beginStructure(descriptor2).endStructure(descriptor2);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        beginStructure.decodeSequentially();
        boolean z = true;
        while (z) {
            // The first index must be -1, the end signal. Any element index the decoder reports
            // throws UnknownFieldException instead of being skipped.
            int readCount = beginStructure.decodeElementIndex(descriptor2);
            if (readCount != -1) {
                throw new UnknownFieldException(readCount);
            }
            z = false;
        }
        beginStructure.endStructure(descriptor2);
        // A fresh Muted is returned each time, built without any data from the input.
        return new PlayerEvent.Muted();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
