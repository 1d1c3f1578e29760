/*
 * Converts PlayerEvent.Playing to and from a one-element structure whose only element, time at
 * index 0, is a double. deserialize loops over element indexes until -1, rejects any other index
 * and builds the event only if time was read. serialize always writes time at index 0. The
 * descriptor built once in the static block defines that single index for both directions.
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
import io.ValueReader;
import io.ValueWriter;

import ci.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

public final class PlayingSerializer implements KSerializer {
    public static final PlayingSerializer INSTANCE = new PlayingSerializer();
    public static final FormField descriptor;

    static {
        // Count 1, with time as the only element; it is added with false, and deserialize treats
        // it as required.
        FormField entry = ShareMappings.createConfiguredItem("com.bitmovin.player.api.event.PlayerEvent.Playing", null, 1, "time", false);
        descriptor = entry;
    }

    private PlayingSerializer() {
    }

    @Override // go.KSerializer
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        FormField serialDesc = descriptor;
        ValueReader dec = io.CompositeValueReader.of(decoder.beginStructure(serialDesc));
        dec.reset();
        int bitMask0 = 0;
        double time = 0.0d;
        boolean input = true;
        while (input) {
            int inputCode = dec.readCount(serialDesc);
            if (inputCode != -1) {
                switch (inputCode) {
                    case 0:
                        time = dec.readDouble(serialDesc, 0);
                        bitMask0 = bitMask0 | 1;
                        break;
                    default:
                        throw new UnknownFieldException(inputCode);
                }
            } else {
                input = false;
            }
        }
        dec.skip(serialDesc);
        // An empty structure leaves bitMask0 at 0 and reaches the missing-field helper rather than
        // producing a Playing event with time 0.0.
        if ((1 & bitMask0) != 0) {
            return new PlayerEvent.Playing(time);
        } else {
            Intrinsics.throwMissingFieldException(bitMask0, 1, serialDesc);
            // throw null gives the method a terminating statement after the helper call.
            throw null;
        }
    }

    @Override // go.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // go.KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        PlayerEvent.Playing value = (PlayerEvent.Playing) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        FormField serialDesc = descriptor;
        io.b_2 output = io.d_2.of(encoder).b(serialDesc);
        double time = value.time;
        q4_2 qEnc = q4_2.of(output);
        qEnc.y(serialDesc, 0, time);
        qEnc.c(serialDesc);
    }
}
