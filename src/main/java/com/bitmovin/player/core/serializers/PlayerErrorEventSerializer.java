/*
 * Writes and reads a PlayerEvent.Error as a two-element structure. code is at index 0 and is
 * encoded through PlayerErrorCodeSerializer; message is at index 1. Both elements are required, so
 * after the read loop deserialize refuses to build the event unless both bits are set in its mask.
 * The same descriptor and element indices are used for both directions.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.deficiency.PlayerErrorCode;
import com.bitmovin.player.api.event.PlayerEvent;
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

public final class PlayerErrorEventSerializer implements KSerializer {
    public static final PlayerErrorEventSerializer INSTANCE = new PlayerErrorEventSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The call gets the serial name, element count 2 and the first element, code, marked
        // non-optional; message is then added as index 1.
        PluginGeneratedSerialDescriptor serialDescriptor = ShareMappings.descriptorWithElement("com.bitmovin.player.api.event.PlayerEvent.Error", null, 2, "code", false);
        serialDescriptor.addElement("message", false);
        descriptor = serialDescriptor;
    }

    private PlayerErrorEventSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PlayerEvent.Error error = (PlayerEvent.Error) value;
        Preconditions.checkNotNullParameter(encoder, "encoder");
        Preconditions.checkNotNullParameter(error, "value");
        PluginGeneratedSerialDescriptor descriptor = PlayerErrorEventSerializer.descriptor;
        CompositeEncoder structure = encoder.beginStructure(descriptor);
        // The code element is written through the same serializer that deserialize uses for index
        // 0, so the output holds the int form that PlayerErrorCodeSerializer produces.
        PlayerErrorCodeSerializer codeSerializer = PlayerErrorCodeSerializer.INSTANCE;
        q4_2 elementEncoder = q4_2.of(structure);
        elementEncoder.E(descriptor, 0, codeSerializer, error.getCode());
        elementEncoder.F(descriptor, 1, error.getMessage());
        elementEncoder.c(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Preconditions.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = PlayerErrorEventSerializer.descriptor;
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        structure.decodeSequentially();
        String message = null;
        // Both locals stay null unless their element is read; the mask check below keeps a missing
        // value from reaching the constructor.
        PlayerErrorCode code = null;
        int more = 1;
        int seenFields = 0;
        while (more != 0) {
            int index = structure.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    more = 0;
                    break;
                case 0:
                    // Delegates to PlayerErrorCodeSerializer, passing the code read so far as the
                    // previous value.
                    code = (PlayerErrorCode) structure.decodeSerializableElement(descriptor, 0, PlayerErrorCodeSerializer.INSTANCE, code);
                    seenFields |= 1;
                    break;
                case 1:
                    message = structure.decodeStringElement(descriptor, 1);
                    seenFields |= 2;
                    break;
                default:
                    // Any index other than 0, 1 or the -1 end marker stops decoding with an
                    // exception.
                    throw new UnknownFieldException(index);
            }
        }
        structure.endStructure(descriptor);
        // 3 covers bits 0 and 1, so code and message must both have been read. With only code
        // present, seenFields is 1, 1 & 3 = 1, and the missing-field path runs.
        if (3 != (seenFields & 3)) {
            Preconditions.throwMissingFieldException(seenFields, 3, descriptor);
            throw null;
        }
        // code and message go in that order; the third constructor argument is passed as null.
        return new PlayerEvent.Error(code, message, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
