/*
 * Handles PlayerEvent.PlaybackFinished, an event without fields, by mapping it to and from an
 * empty structure. With a zero-element descriptor, serialize just begins and ends a structure, and
 * deserialize returns a new PlaybackFinished only when the structure holds nothing. The private
 * constructor leaves INSTANCE as the only way in.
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

public final class PlaybackFinishedSerializer implements KSerializer {
    public static final PlaybackFinishedSerializer INSTANCE = new PlaybackFinishedSerializer();
    /**
     * Built with no owning serializer and an element count of 0; the string is the serial name.
     */
    public static final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.PlaybackFinished", null, 0);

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

        // The update clause sets loop to false, so exactly one index is read: -1 means an empty
        // structure, and any other index means an unexpected field and throws
        // UnknownFieldException.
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
        return new PlayerEvent.PlaybackFinished();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PlayerEvent.PlaybackFinished finished = (PlayerEvent.PlaybackFinished) value;
        Checks.checkNotNullParameter(encoder, "encoder");
        Checks.checkNotNullParameter(finished, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        composite.endStructure(serialDescriptor);
    }

    private PlaybackFinishedSerializer() {
    }
}
