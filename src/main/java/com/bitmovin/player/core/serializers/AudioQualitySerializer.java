/*
 * Converts AudioQuality to and from a four-element structure: id, label, bitrate and codec, at
 * indices 0 to 3 of the descriptor built at class initialisation. serialize writes all four
 * elements in index order. deserialize accepts them in whatever order the decoder reports indices,
 * records each one it sees as a bit in a mask, and builds an AudioQuality only when all four bits
 * are set. The indices used in the descriptor, in serialize and in deserialize must stay in step.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.google.android.gms.internal.measurement.q4_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import app.surrogate.ShareMappings;

public final class AudioQualitySerializer implements KSerializer {

    public static final PluginGeneratedSerialDescriptor descriptor;

    public static final AudioQualitySerializer INSTANCE = new AudioQualitySerializer();

    static {
        // Built from the serial name, an element count of 4 and the first element name "id"; the
        // three addElement calls below supply the later element names in index order.
        PluginGeneratedSerialDescriptor generatedDescriptor = ShareMappings.createConfiguredItem("com.bitmovin.player.api.media.audio.quality.AudioQuality", null, 4, "id", false);
        generatedDescriptor.addElement("label", false);
        generatedDescriptor.addElement("bitrate", false);
        generatedDescriptor.addElement("codec", false);
        descriptor = generatedDescriptor;
    }

    private AudioQualitySerializer() {
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        AudioQuality quality = (AudioQuality) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(quality, "value");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        // Each field is handed over with the descriptor and its element index; label and codec go
        // through StringSerializer, matching the nullable reads at indices 1 and 3 in deserialize.
        q4_2 elementEncoder = q4_2.of(encoder.beginStructure(serialDesc));
        elementEncoder.F(serialDesc, 0, quality.id);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        elementEncoder.i(serialDesc, 1, stringSerializer, quality.label);
        elementEncoder.C(2, quality.bitrate, serialDesc);
        elementEncoder.i(serialDesc, 3, stringSerializer, quality.codec);
        elementEncoder.c(serialDesc);
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        ci.c.r(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
        // The result of decodeSequentially is not used; elements are always read through the index
        // loop below.
        compositeDecoder.decodeSequentially();
        int decoding = 1;
        int bitrate = 0;
        // Bit n is set once element n is read: id 1, label 2, bitrate 4, codec 8, so a complete
        // structure gives 15.
        int mask = 0;
        String id = null;
        String codec = null;
        String label = null;
        while (decoding != 0) {
            // -1 ends the loop; any index outside 0 to 3 throws UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(serialDesc);
            if (index == -1) {
                decoding = 0;
            } else if (index == 0) {
                id = compositeDecoder.decodeStringElement(serialDesc, 0);
                mask |= 1;
            } else if (index == 1) {
                // The label read so far is passed as the previous value, so if index 1 appears
                // twice the later read is the one kept.
                label = (String) compositeDecoder.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, label);
                mask |= 2;
            } else if (index == 2) {
                bitrate = compositeDecoder.decodeIntElement(serialDesc, 2);
                mask |= 4;
            } else {
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                codec = (String) compositeDecoder.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, codec);
                mask |= 8;
            }
        }
        compositeDecoder.endStructure(serialDesc);
        // Example: input without bitrate gives mask 1|2|8 = 11, and 11 & 15 is not 15, so the
        // mask, the expected 15 and the descriptor go to ci.c.R and the following throw null keeps
        // construction from being reached.
        if (15 != (mask & 15)) {
            ci.c.R(mask, 15, serialDesc);
            throw null;
        }
        // The constructor takes bitrate first, so its argument order differs from the element
        // order 0 to 3.
        return new AudioQuality(bitrate, id, label, codec);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
