/*
 * Converts UniversalAdId to and from a two-element structure with idRegistry at index 0 and value
 * at index 1, both strings and both required. It works directly on the kotlinx CompositeDecoder
 * and CompositeEncoder. deserialize reads elements in any order through decodeSerializableElement,
 * records seen indexes in bitMask0 and needs both bits set. serialize writes both elements with
 * StringSerializer and then closes the structure.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.vast.UniversalAdId;

import kotlinx.serialization.descriptors.SerialDescriptor;

import app.serialization.FormField;
import kotlinx.serialization.internal.StringSerializer;

import app.surrogate.ShareMappings;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import ci.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

public final class UniversalAdIdSerializer implements KSerializer {
    public static final UniversalAdIdSerializer INSTANCE = new UniversalAdIdSerializer();
    public static final FormField descriptor;

    static {
        // Count 2: idRegistry is created here and value is appended next, both with false, and
        // deserialize requires both.
        FormField entry = ShareMappings.createConfiguredItem("com.bitmovin.player.api.advertising.vast.UniversalAdId", null, 2, "idRegistry", false);
        entry.addElement("value", false);
        descriptor = entry;
    }

    private UniversalAdIdSerializer() {
    }

    @Override // go.KSerializer
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        FormField serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder dec = decoder.beginStructure(serialDesc);
        dec.decodeSequentially();
        String idRegistry = null;
        String value = null;
        int bitMask0 = 0;
        boolean input = true;
        while (input) {
            int inputCode = dec.decodeElementIndex(serialDesc);
            if (inputCode != -1) {
                switch (inputCode) {
                    case 0:
                        // Each element goes through decodeSerializableElement with
                        // StringSerializer, and the current local is passed in as the previous
                        // value.
                        idRegistry = (String) dec.decodeSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, idRegistry);
                        bitMask0 = bitMask0 | 1;
                        break;
                    case 1:
                        bitMask0 |= 2;
                        value = (String) dec.decodeSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, value);
                        break;
                    default:
                        throw new UnknownFieldException(inputCode);
                }
            } else {
                input = false;
            }
        }
        dec.endStructure(serialDesc);
        // 3 is bits 0 and 1 together. Example: input with only idRegistry gives bitMask0 1, and 1
        // & 3 = 1 is not 3, so the missing-field helper receives 1 against 3.
        if ((bitMask0 & 3) != 3) {
            Intrinsics.throwMissingFieldException(bitMask0, 3, serialDesc);
            throw null;
        }
        return new UniversalAdId(idRegistry, value);
    }

    @Override // go.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // go.KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        UniversalAdId value = (UniversalAdId) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        FormField serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(serialDesc);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        String idRegistry = value.idRegistry;
        // Elements are written in index order, idRegistry then value, using the same
        // StringSerializer that deserialize reads them with.
        output.encodeSerializableElement(serialDesc, 0, stringSerializer, idRegistry);
        String value2 = value.value;
        output.encodeSerializableElement(serialDesc, 1, stringSerializer, value2);
        // endStructure receives descriptor, the same object as serialDesc, matching the
        // beginStructure call above.
        output.endStructure(descriptor);
    }
}
