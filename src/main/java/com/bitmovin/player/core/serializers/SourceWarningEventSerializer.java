/*
 * Converts SourceEvent.Warning to and from a two-element structure: code at index 0, handled by
 * SourceWarningCodeSerializer, and the message string at index 1. serialize writes both elements
 * in index order. deserialize reads them in any order the decoder reports, sets bit 1 for code and
 * bit 2 for message, and builds a Warning only when both are present. It follows the same layout
 * as the player warning serializer, using source types.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;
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

public final class SourceWarningEventSerializer implements KSerializer {

    public static final PluginGeneratedSerialDescriptor descriptor;

    public static final SourceWarningEventSerializer INSTANCE = new SourceWarningEventSerializer();

    static {
        // Built from the serial name, an element count of 2 and the first element name "code",
        // followed by "message".
        PluginGeneratedSerialDescriptor generatedDescriptor = ShareMappings.createConfiguredItem("com.bitmovin.player.api.event.SourceEvent.Warning", null, 2, "code", false);
        generatedDescriptor.addElement("message", false);
        descriptor = generatedDescriptor;
    }

    private SourceWarningEventSerializer() {
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        SourceEvent.Warning warning = (SourceEvent.Warning) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(warning, "value");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDesc);
        SourceWarningCodeSerializer codeSerializer = SourceWarningCodeSerializer.INSTANCE;
        q4_2 elementEncoder = q4_2.of(compositeEncoder);
        // The code goes through SourceWarningCodeSerializer, the same serializer deserialize uses
        // at index 0.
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
        String message = null;
        SourceWarningCode code = null;
        while (decoding != 0) {
            int index = compositeDecoder.decodeElementIndex(serialDesc);
            if (index == -1) {
                decoding = 0;
            } else if (index == 0) {
                // The code read so far is passed as the previous value, so a repeated index 0
                // keeps the later read.
                code = (SourceWarningCode) compositeDecoder.decodeSerializableElement(serialDesc, 0, SourceWarningCodeSerializer.INSTANCE, code);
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
        // Both elements are required. Example: only a code gives mask 1, and 1 & 3 is not 3, so
        // ci.c.R is called and the throw null keeps construction from being reached.
        if (3 != (mask & 3)) {
            ci.c.R(mask, 3, serialDesc);
            throw null;
        }
        // Both elements were seen, so code and message hold the values that were read.
        return new SourceEvent.Warning(code, message);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
