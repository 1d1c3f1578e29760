/*
 * Converts ClearKeyConfigEntry to and from a two-element structure: key at index 0, which is
 * required, and kid at index 1, which is optional and may be null. deserialize records seen
 * indexes in bitMask0, requires bit 0 and substitutes null for an absent kid. serialize always
 * writes key and leaves kid out only under the condition checked below, so a null kid still
 * round-trips as null.
 */
package com.bitmovin.player.core.serializers;

import android.annotation.TargetApi;

import com.bitmovin.player.api.drm.ClearKeyConfigEntry;
import com.google.android.gms.internal.measurement.q4_2;

import kotlinx.serialization.descriptors.SerialDescriptor;

import app.serialization.FormField;
import serializers.StringSerializer;

import app.surrogate.ShareMappings;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import io.ValueReader;
import io.ValueWriter;

import ci.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

@TargetApi(21)
public final class ClearKeyConfigEntrySerializer implements KSerializer {
    public static final ClearKeyConfigEntrySerializer INSTANCE = new ClearKeyConfigEntrySerializer();
    public static final FormField descriptor;

    static {
        // The count 2 covers key, created here with false, and kid, added next with true;
        // deserialize demands only key.
        FormField entry = ShareMappings.createConfiguredItem("com.bitmovin.player.api.drm.ClearKeyConfigEntry", null, 2, "key", false);
        entry.addElement("kid", true);
        descriptor = entry;
    }

    private ClearKeyConfigEntrySerializer() {
    }

    @Override // go.KSerializer
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        FormField serialDesc = descriptor;
        ValueReader dec = io.CompositeValueReader.of(decoder.beginStructure(serialDesc));
        dec.reset();
        int bitMask0 = 0;
        String defaultKid = null;
        String kid = null;
        String key = null;
        boolean input = true;
        while (input) {
            int inputCode = dec.readCount(serialDesc);
            if (inputCode != -1) {
                switch (inputCode) {
                    case 0:
                        key = dec.readString(serialDesc, 0);
                        bitMask0 = bitMask0 | 1;
                        break;
                    case 1:
                        // kid is read through readObject with StringSerializer, while key uses
                        // readString; the current kid is passed in as the previous value.
                        kid = (String) dec.readObject(serialDesc, 1, StringSerializer.INSTANCE, kid);
                        bitMask0 = bitMask0 | 2;
                        break;
                    default:
                        throw new UnknownFieldException(inputCode);
                }
            } else {
                input = false;
            }
        }
        dec.skip(serialDesc);
        if ((1 & bitMask0) != 0) {
            // Bit 0 must be set, or the missing-field branch runs. Bit 1 selects between the
            // decoded kid and defaultKid, which stays null. Example: input with only key gives
            // bitMask0 1, so the entry gets that key and a null kid.
            return new ClearKeyConfigEntry(key, (bitMask0 & 2) != 0 ? kid : defaultKid);
        } else {
            Intrinsics.throwMissingFieldException(bitMask0, 1, serialDesc);
            throw null;
        }
    }

    @Override // go.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // go.KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        ClearKeyConfigEntry value = (ClearKeyConfigEntry) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        FormField serialDesc = descriptor;
        io.b_2 output = io.d_2.of(encoder).b(serialDesc);
        String key = value.key;
        q4_2 qEnc = q4_2.of(output);
        qEnc.F(serialDesc, 0, key);
        boolean isFirstRun = qEnc.f(serialDesc);
        String kid = value.kid;
        // kid is omitted only when it is null and qEnc.f(serialDesc) returned false. Nothing is
        // lost by omitting it, because deserialize maps an absent kid back to null.
        if (isFirstRun || kid != null) {
            qEnc.i(serialDesc, 1, StringSerializer.INSTANCE, kid);
        }
        qEnc.c(serialDesc);
    }
}
