/*
 * Writes and reads a PlayerEvent.StallEnded as an empty structure with a zero-element descriptor.
 * serialize opens and closes a structure with nothing in between. deserialize returns a new
 * StallEnded once the decoder reports that no elements remain.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.UnknownFieldException;

public final class StallEndedSerializer implements KSerializer {
    public static final StallEndedSerializer INSTANCE = new StallEndedSerializer();

    /**
     * Element count 0 and a null serializer; with no elements declared, every index the decoder
     * reports is unknown.
     */
    public static final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor(
            "com.bitmovin.player.api.event.PlayerEvent.StallEnded",
            null,
            0);

    private StallEndedSerializer() {}

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder valueWriter, Object o) {
        PlayerEvent.StallEnded stallEnded = (PlayerEvent.StallEnded) o;
        ci.c.r(valueWriter, "encoder");
        ci.c.r(stallEnded, "value");

        PluginGeneratedSerialDescriptor descriptor1 = descriptor;
        valueWriter.beginStructure(descriptor1)
                .endStructure(descriptor1);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        ci.c.r(decoder, "decoder");

        PluginGeneratedSerialDescriptor descriptor1 = descriptor;
        CompositeDecoder stallEndedDecoder = decoder.beginStructure(descriptor1);

        stallEndedDecoder.decodeSequentially();

        boolean shouldBreak = true;

        // The loop normally ends on the first decodeElementIndex call returning -1 (DECODE_DONE);
        // a field in the input throws UnknownFieldException instead of being skipped.
        while (shouldBreak) {
            int index = stallEndedDecoder.decodeElementIndex(descriptor1);
            if (index == -1) {
                shouldBreak = false;
            } else {
                throw new UnknownFieldException(index);
            }
        }

        // endStructure is called before the event is created, closing the structure opened above.
        stallEndedDecoder.endStructure(descriptor1);
        return new PlayerEvent.StallEnded();
    }
}
