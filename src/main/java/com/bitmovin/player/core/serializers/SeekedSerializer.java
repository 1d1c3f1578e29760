/*
 * Serializes PlayerEvent.Seeked as an empty structure. The descriptor declares zero elements,
 * serialize opens the structure and immediately closes it, and deserialize accepts only an
 * immediate end marker before creating a new event. No field of the event is read or written.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import util.Checks;

public final class SeekedSerializer implements KSerializer {
    public static final SeekedSerializer INSTANCE = new SeekedSerializer();
    /**
     * Element count is 0 and no serializer is attached, so every index reported during decoding is
     * unknown.
     */
    public static final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Seeked", null, 0);
    private SeekedSerializer() {
        super();
    }
    @Override
    public final Object deserialize(final Decoder decoder) {
        Checks.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = SeekedSerializer.descriptor;
        CompositeDecoder inputStream = decoder.beginStructure(descriptor);
        int read = 1;
        inputStream.decodeSequentially();
        while (read != 0) {
            // The index is stored in read itself. The value -1 ends the loop; any other value is
            // rejected with UnknownFieldException.
            read = inputStream.decodeElementIndex(descriptor);
            if (read != -1) {
                throw new UnknownFieldException(read);
            }
            else
                read = 0;
        }
        inputStream.endStructure(descriptor);
        // A fresh instance is built on every call, and nothing decoded feeds into it.
        return new PlayerEvent.Seeked();
    }
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
    @Override
    public final void serialize(final Encoder encoder, final Object obj) {
        PlayerEvent.Seeked value = (PlayerEvent.Seeked) obj;
        Checks.checkNotNullParameter(encoder, "encoder");
        Checks.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor descriptor = SeekedSerializer.descriptor;
        final CompositeEncoder beginField = encoder.beginStructure(descriptor);
        beginField.endStructure(descriptor);
    }
}
