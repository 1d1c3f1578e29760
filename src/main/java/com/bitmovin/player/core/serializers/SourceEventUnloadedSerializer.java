/*
 * Writes and reads a SourceEvent.Unloaded as an empty structure. The descriptor declares zero
 * elements, and serialize opens and immediately closes a structure. deserialize accepts only an
 * immediate end of elements before returning a new Unloaded.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.SourceEvent;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.UnknownFieldException;

public final class SourceEventUnloadedSerializer implements KSerializer {
    public static final SourceEventUnloadedSerializer INSTANCE = new SourceEventUnloadedSerializer();

    /**
     * The descriptor gets a null serializer and element count 0, so no addElement calls follow and
     * no index is valid.
     */
    public static final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor(
            "com.bitmovin.player.api.event.SourceEvent.Unloaded",
            null,
            0);

    private SourceEventUnloadedSerializer() {}

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder valueWriter, Object o) {
        SourceEvent.Unloaded unloaded = (SourceEvent.Unloaded) o;
        ci.c.r(valueWriter, "encoder");
        ci.c.r(unloaded, "value");

        PluginGeneratedSerialDescriptor descriptor1 = descriptor;
        valueWriter.beginStructure(descriptor1)
                .endStructure(descriptor1);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        ci.c.r(decoder, "decoder");

        PluginGeneratedSerialDescriptor descriptor1 = descriptor;
        CompositeDecoder sourceEventUnloadedDecoder = decoder.beginStructure(descriptor1);

        sourceEventUnloadedDecoder.decodeSequentially();

        boolean shouldBreak = true;

        // The first decodeElementIndex call must return -1 (DECODE_DONE); any other index means
        // the input carries a field this event lacks, and UnknownFieldException is thrown.
        while (shouldBreak) {
            int index = sourceEventUnloadedDecoder.decodeElementIndex(descriptor1);
            if (index == -1) {
                shouldBreak = false;
            } else {
                throw new UnknownFieldException(index);
            }
        }

        sourceEventUnloadedDecoder.endStructure(descriptor1);
        // A fresh instance is built on every call; nothing from the input is carried into it.
        return new SourceEvent.Unloaded();
    }
}
