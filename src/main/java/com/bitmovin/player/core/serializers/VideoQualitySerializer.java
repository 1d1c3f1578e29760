/*
 * Converts a VideoQuality to and from seven elements in a fixed order: id, label, bitrate, codec,
 * frameRate, width and height, indexed 0 to 6. Deserialize reads elements in whatever order the
 * decoder reports them, sets one bit per index in seen1, and builds the VideoQuality only when all
 * seven bits are set. label and codec are decoded as nullable strings, while the others are
 * decoded as a plain string, ints and a float. Serialize writes the same seven indices in order
 * and then closes the structure.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.google.android.gms.internal.measurement.q4_2;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import app.surrogate.ShareMappings;
import util.Checks;

public final class VideoQualitySerializer implements KSerializer {
    public static final VideoQualitySerializer INSTANCE = new VideoQualitySerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;
    static {
        // The 7 is the total element count. id is passed here, and the six addElement calls that
        // follow take indices 1 to 6, which both the switch cases and serialize must match.
        final PluginGeneratedSerialDescriptor builder = ShareMappings.createConfiguredItem("com.bitmovin.player.api.media.video.quality.VideoQuality", null, 7, "id", false);
        builder.addElement("label", false);
        builder.addElement("bitrate", false);
        builder.addElement("codec", false);
        builder.addElement("frameRate", false);
        builder.addElement("width", false);
        builder.addElement("height", false);
        descriptor = builder;
    }
    private VideoQualitySerializer() {
        super();
    }
    @Override
    public final Object deserialize(final Decoder decoder) {
        Checks.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = VideoQualitySerializer.descriptor;
        CompositeDecoder inputStream = decoder.beginStructure(descriptor);
        // Bit n, that is 0x1 << n, records element n. With all seven present the mask is 0x7F =
        // 127.
        int seen1 = 0;
        int read = 1;
        inputStream.decodeSequentially();
        // These zero and null starting values are only placeholders, because the presence check
        // rejects any input that is missing an element.
        int width = 0;
        String id = null;
        String label = null;
        int bitrate = 0;
        String codec = null;
        float frameRate = 0.0f;
        int height = 0;
        while (read != 0) {
            int index = inputStream.decodeElementIndex(descriptor);
            switch (index) {
                case -1: {
                    read = 0;
                    continue;
                }
                case 0: {
                    id = inputStream.decodeStringElement(descriptor, 0);
                    seen1 |= 0x1;
                    continue;
                }
                case 1: {
                    // label and codec use the nullable path, so a null in the input is accepted
                    // for them, whereas id goes through decodeStringElement.
                    label = (String) inputStream.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, label);
                    seen1 |= 0x2;
                    continue;
                }
                case 2: {
                    bitrate = inputStream.decodeIntElement(descriptor, 2);
                    seen1 |= 0x4;
                    continue;
                }
                case 3: {
                    codec = (String) inputStream.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, codec);
                    seen1 |= 0x8;
                    continue;
                }
                case 4: {
                    frameRate = inputStream.decodeFloatElement(descriptor, 4);
                    seen1 |= 0x10;
                    continue;
                }
                case 5: {
                    width = inputStream.decodeIntElement(descriptor, 5);
                    seen1 |= 0x20;
                    continue;
                }
                case 6: {
                    height = inputStream.decodeIntElement(descriptor, 6);
                    seen1 |= 0x40;
                    continue;
                }
                default: {
                    // Any index above 6 aborts decoding before endStructure is reached.
                    throw new UnknownFieldException(index);
                }
            }
        }
        inputStream.endStructure(descriptor);
        // For example, input without height gives seen1 = 0x3F = 63, and 63 & 0x7F = 63 rather
        // than 127, so throwMissingFieldException is called with 63 and 127.
        if ((seen1 & 0x7f) != 127) {
            Checks.throwMissingFieldException(seen1, 127, descriptor);
            // not reached: throwMissingFieldException always throws
            throw null;
        }
        return new VideoQuality(id, label, bitrate, codec, frameRate, width, height);
    }
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
    @Override
    public final void serialize(final Encoder encoder, final Object obj) {
        VideoQuality value = (VideoQuality) obj;
        Checks.checkNotNullParameter(encoder, "encoder");
        Checks.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor descriptor = VideoQualitySerializer.descriptor;
        q4_2 beginField = q4_2.of(encoder.beginStructure(descriptor));
        beginField.F(descriptor, 0, value.id);
        beginField.i(descriptor, 1, StringSerializer.INSTANCE, value.label);
        // The int writes take the index first and the descriptor last, which is a different
        // argument order from the other calls on the wrapper.
        beginField.C(2, value.bitrate, descriptor);
        beginField.i(descriptor, 3, StringSerializer.INSTANCE, value.codec);
        beginField.A(descriptor, 4, value.frameRate);
        beginField.C(5, value.width, descriptor);
        beginField.C(6, value.height, descriptor);
        beginField.c(descriptor);
    }
}
