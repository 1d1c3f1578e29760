/*
 * Serializes and deserializes PlayerEvent.VideoSizeChanged as a three-element structure of width,
 * height and aspectRatio. serialize writes the three elements in index order through the q4_2
 * object obtained from the encoder. deserialize reads them into primitives in any order and
 * requires all three before it builds the event. Unlike the surrogate serializers, which pass a
 * bitmask on, this class rejects input that lacks any element.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;
import com.google.android.gms.internal.measurement.q4_2;

import app.surrogate.ShareMappings;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class VideoSizeChangedEventSerializer implements KSerializer {

    public static final VideoSizeChangedEventSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    private VideoSizeChangedEventSerializer() {
        // Empty private constructor
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        PlayerEvent.VideoSizeChanged value = (PlayerEvent.VideoSizeChanged) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        final PluginGeneratedSerialDescriptor serialDesc = descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);
        SerialDescriptor desc = serialDesc;
        q4_2 output = q4_2.of(beginStructure);
        // Indices 0, 1 and 2 must match width, height and aspectRatio in the descriptor.
        output.C(0, value.width, desc);
        output.C(1, value.height, desc);
        output.A(desc, 2, value.aspectRatio);
        output.c(desc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final PluginGeneratedSerialDescriptor descriptor = VideoSizeChangedEventSerializer.descriptor;
        final CompositeDecoder input = decoder.beginStructure(descriptor);
        input.decodeSequentially();
        // The primitive defaults 0, 0 and 0.0f never reach the event, because the bitmask check
        // below rejects any input that lacks an element.
        int width = 0;
        int height = 0;
        float aspectRatio = 0.0f;
        int field_bitmask = 0;
        boolean reading = true;

        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1 -> reading = false;
                case 0 -> {
                    width = input.decodeIntElement(descriptor, 0);
                    field_bitmask |= 0b1;
                }
                case 1 -> {
                    height = input.decodeIntElement(descriptor, 1);
                    field_bitmask |= 0b10;
                }
                case 2 -> {
                    // aspectRatio is read as a float, matching the event's constructor argument.
                    aspectRatio = input.decodeFloatElement(descriptor, 2);
                    field_bitmask |= 0b100;
                }
                default -> throw new UnknownFieldException(index);
            }
        }

        input.endStructure(descriptor);
        // 7 is 0b111, one bit per element. For example, input with only width and height gives
        // 0b011 = 3, and 3 & 7 = 3 ≠ 7, so throwMissingFieldException reports the missing element;
        // the trailing throw null is never reached.
        if (7 != (field_bitmask & 7)) { PluginExceptionsKt.throwMissingFieldException(field_bitmask, 7, descriptor); throw null; }
        // This line runs only when width, height and aspectRatio were all decoded.
        return new PlayerEvent.VideoSizeChanged(width, height, aspectRatio);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        INSTANCE = new VideoSizeChangedEventSerializer();
        // The call receives the serial name, a null generated serializer, an element count of 3,
        // and "width" with false; it returns the descriptor to which height and aspectRatio are
        // added next.
        PluginGeneratedSerialDescriptor serialDescriptor = ShareMappings.createConfiguredItem("com.bitmovin.player.api.event.PlayerEvent.VideoSizeChanged", null, 3, "width", false);
        serialDescriptor.addElement("height", false);
        serialDescriptor.addElement("aspectRatio", false);
        descriptor = serialDescriptor;
    }
}
