/*
 * Converts PlayerEvent.AdLinearityChanged to and from a one-element structure whose element 0,
 * isLinear, is a boolean. deserialize reads elements by index until the decoder reports -1,
 * records each seen index as a bit in bitMask0 and builds the event only when bit 0 is set.
 * serialize writes the single flag at index 0 against the same descriptor. Both directions depend
 * on descriptor, which is built once in the static block, so its element order must match the
 * indexes used here.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;
import com.google.android.gms.internal.measurement.q4_2;

import kotlinx.serialization.descriptors.SerialDescriptor;

import app.serialization.FormField;

import app.surrogate.ShareMappings;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import ci.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

public final class AdLinearityChangedSerializer implements KSerializer {
    public static final AdLinearityChangedSerializer INSTANCE = new AdLinearityChangedSerializer();
    /**
     * Shared by getDescriptor, deserialize and serialize. createConfiguredItem is given the
     * element count, 1, and the single element name; false goes with the one element that
     * deserialize treats as required.
     */
    public static final FormField descriptor;

    static {
        FormField entry = ShareMappings.createConfiguredItem("com.bitmovin.player.api.event.PlayerEvent.AdLinearityChanged", null, 1, "isLinear", false);
        descriptor = entry;
    }

    private AdLinearityChangedSerializer() {
    }

    @Override // go.KSerializer
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        FormField serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder dec = decoder.beginStructure(serialDesc);
        // Elements are located through decodeElementIndex in the loop below, so the input may list
        // them in any order.
        dec.decodeSequentially();
        int bitMask0 = 0;
        boolean isLinear = false;
        boolean input = true;
        while (input) {
            int inputCode = dec.decodeElementIndex(serialDesc);
            if (inputCode != -1) {
                switch (inputCode) {
                    case 0:
                        isLinear = dec.decodeBooleanElement(serialDesc, 0);
                        bitMask0 = bitMask0 | 1;
                        break;
                    default:
                        throw new UnknownFieldException(inputCode);
                }
            } else {
                input = false;
            }
        }
        dec.endStructure(serialDesc);
        // Bit 0 is set only when isLinear was actually read. An input with no elements leaves
        // bitMask0 at 0 and reaches the missing-field branch instead of producing an event with
        // false.
        if ((1 & bitMask0) != 0) {
            return new PlayerEvent.AdLinearityChanged(isLinear);
        } else {
            Intrinsics.throwMissingFieldException(bitMask0, 1, serialDesc);
            // throw null gives the method a terminating statement after the helper call, since
            // Java needs a return or a throw on this path.
            throw null;
        }
    }

    @Override // go.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // go.KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        PlayerEvent.AdLinearityChanged value = (PlayerEvent.AdLinearityChanged) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        FormField serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(serialDesc);
        boolean isLinear = value.isLinear;
        q4_2 qEnc = q4_2.Companion.of(output);
        qEnc.x(serialDesc, 0, isLinear);
        qEnc.c(serialDesc);
    }
}
