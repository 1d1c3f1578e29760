/*
 * Converts PlayerEvent.Warning to and from a two-element structure: code at index 0, handled by
 * PlayerWarningCodeSerializer, and the message string at index 1. serialize writes both elements
 * in order. deserialize tracks the elements it sees in a bit mask and needs both. Because
 * PlayerWarningCodeSerializer.deserialize throws, any input that includes the code element fails
 * when that element is read.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.google.android.gms.internal.measurement.q4_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import app.surrogate.ShareMappings;

public final class PlayerWarningEventSerializer implements KSerializer {

    public static final PluginGeneratedSerialDescriptor descriptor;

    public static final PlayerWarningEventSerializer INSTANCE = new PlayerWarningEventSerializer();

    static {
        // Built from the serial name, an element count of 2 and the first element name "code",
        // followed by "message".
        PluginGeneratedSerialDescriptor generatedDescriptor = ShareMappings.createConfiguredItem("com.bitmovin.player.api.event.PlayerEvent.Warning", null, 2, "code", false);
        generatedDescriptor.addElement("message", false);
        descriptor = generatedDescriptor;
    }

    private PlayerWarningEventSerializer() {
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        PlayerEvent.Warning warning = (PlayerEvent.Warning) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(warning, "value");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDesc);
        PlayerWarningCodeSerializer codeSerializer = PlayerWarningCodeSerializer.INSTANCE;
        q4_2 elementEncoder = q4_2.of(compositeEncoder);
        // The code is written through PlayerWarningCodeSerializer, so in the output it appears as
        // the int from getValue.
        elementEncoder.E(serialDesc, 0, codeSerializer, warning.code);
        elementEncoder.F(serialDesc, 1, warning.message);
        elementEncoder.c(serialDesc);
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        ci.c.r(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
        // The result of decodeSequentially is not used; elements are always read through the loop.
        compositeDecoder.decodeSequentially();
        int decoding = 1;
        int mask = 0;
        PlayerWarningCode code = null;
        String message = null;
        while (decoding != 0) {
            int index = compositeDecoder.decodeElementIndex(serialDesc);
            if (index == -1) {
                decoding = 0;
            } else if (index == 0) {
                // This call reaches PlayerWarningCodeSerializer.deserialize, which throws, so
                // decoding stops here whenever index 0 is present.
                code = (PlayerWarningCode) compositeDecoder.decodeSerializableElement(serialDesc, 0, PlayerWarningCodeSerializer.INSTANCE, code);
                mask |= 1;
            } else {
                if (index != 1) {
                    // Any index other than -1, 0 or 1 throws UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                message = compositeDecoder.decodeStringElement(serialDesc, 1);
                mask |= 2;
            }
        }
        compositeDecoder.endStructure(serialDesc);
        // Both bits, 1 for code and 2 for message, are required. Example: only a message gives
        // mask 2, and 2 & 3 is not 3, so ci.c.R is called and the throw null keeps construction
        // from being reached.
        if (3 != (mask & 3)) {
            ci.c.R(mask, 3, serialDesc);
            throw null;
        }
        return new PlayerEvent.Warning(code, message);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
