/*
 * Writes and reads a SourceEvent.Error as a two-element structure. code is at index 0 and goes
 * through SourceErrorCodeSerializer; message is a string at index 1. deserialize collects the
 * elements in any order, records each in a bit mask and raises a missing-field exception unless
 * both were present. The descriptor built once in the static block is shared by serialize and
 * deserialize.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.deficiency.SourceErrorCode;
import com.bitmovin.player.api.event.SourceEvent;
import com.google.android.gms.internal.measurement.q4_2;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import runtime.Preconditions;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import app.surrogate.ShareMappings;

public final class SourceErrorEventSerializer implements KSerializer {
    public static final SourceErrorEventSerializer INSTANCE = new SourceErrorEventSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The call gets the serial name, element count 2 and the first element, code, marked
        // non-optional; message is added next as index 1.
        PluginGeneratedSerialDescriptor serialDescriptor = ShareMappings.descriptorWithElement("com.bitmovin.player.api.event.SourceEvent.Error", null, 2, "code", false);
        serialDescriptor.addElement("message", false);
        descriptor = serialDescriptor;
    }

    private SourceErrorEventSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SourceEvent.Error error = (SourceEvent.Error) value;
        Preconditions.checkNotNullParameter(encoder, "encoder");
        Preconditions.checkNotNullParameter(error, "value");
        PluginGeneratedSerialDescriptor descriptor = SourceErrorEventSerializer.descriptor;
        CompositeEncoder structure = encoder.beginStructure(descriptor);
        // The code serializer here matches the one deserialize uses for index 0, so the code is
        // written in SourceErrorCodeSerializer's int form.
        SourceErrorCodeSerializer codeSerializer = SourceErrorCodeSerializer.INSTANCE;
        q4_2 elementEncoder = q4_2.of(structure);
        elementEncoder.E(descriptor, 0, codeSerializer, error.getCode());
        elementEncoder.F(descriptor, 1, error.getMessage());
        elementEncoder.c(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Preconditions.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = SourceErrorEventSerializer.descriptor;
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        structure.decodeSequentially();
        String message = null;
        // Both locals start as null and are filled only when their index arrives; the
        // required-field check below guards the constructor.
        SourceErrorCode code = null;
        int more = 1;
        int seenFields = 0;
        while (more != 0) {
            int index = structure.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    more = 0;
                    break;
                case 0:
                    // Decoding delegates to SourceErrorCodeSerializer, passing the code read so
                    // far as the previous value.
                    code = (SourceErrorCode) structure.decodeSerializableElement(descriptor, 0, SourceErrorCodeSerializer.INSTANCE, code);
                    seenFields |= 1;
                    break;
                case 1:
                    message = structure.decodeStringElement(descriptor, 1);
                    seenFields |= 2;
                    break;
                default:
                    // An index other than 0, 1 or the -1 end marker is rejected, not skipped.
                    throw new UnknownFieldException(index);
            }
        }
        structure.endStructure(descriptor);
        // Both bits must be set: input holding only message gives seenFields 2, 2 & 3 = 2, which
        // is not 3, so the missing-field exception is raised.
        if (3 != (seenFields & 3)) {
            Preconditions.throwMissingFieldException(seenFields, 3, descriptor);
            throw null;
        }
        // The event is built from code and message, with null as the third argument.
        return new SourceEvent.Error(code, message, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
