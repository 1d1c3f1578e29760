/*
 * Reads and writes PlayerEvent.Paused as a one-element structure whose index 0, "time", is a
 * double. Encoding casts the encoder's b result to q4_2 and writes time with y. Decoding loops
 * over D until it returns -1, reads time with n, and refuses to build the event unless time was
 * read.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;
import com.google.android.gms.internal.measurement.q4_2;

import kotlinx.serialization.UnknownFieldException;

import app.surrogate.ShareMappings;

/**
 * Internal Player event serializer for events with single double time property.
 *
 */
public final class PausedSerializer implements go.c {
    public static final PausedSerializer INSTANCE;
    public static final jo.f1_2 descriptor;

    @Override
    public Object b(io.c decoder) {
        ci.c.r(decoder, "decoder");
        jo.f1_2 serialDescriptor = descriptor;
        io.a_2 input = decoder.b(serialDescriptor);
        input.m();
        // 0.0 is only a starting value; the check after the loop ensures it is never returned
        // unread.
        double time = 0.0;
        int decodeLoop = 1;
        int seenFields = 0;

        while (decodeLoop != 0) {
            int index = input.D(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }

                time = input.n(serialDescriptor, 0);
                seenFields |= 1;
            } else {
                decodeLoop = 0;
            }
        }

        input.c(serialDescriptor);
        // With no time element in the input, seenFields stays 0, R is called and a throw follows,
        // so no Paused carrying the starting value is built.
        if (1 != (seenFields & 1)) {
            ci.c.R(seenFields, 1, serialDescriptor);
            throw null;
        }

        return new PlayerEvent.Paused(time);
    }

    @Override
    public ho.g_2 getDescriptor() {
        return descriptor;
    }

    private PausedSerializer() {
    }

    @Override
    public void a(io.d_2 encoder, Object value) {
        PlayerEvent.Paused self = (PlayerEvent.Paused) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(self, "value");
        jo.f1_2 serialDescriptor = descriptor;
        q4_2 output = (q4_2) encoder.b(serialDescriptor);
        output.y(serialDescriptor, 0, self.time);
        output.c(serialDescriptor);
    }

    static {
        INSTANCE = new PausedSerializer();
        descriptor = ShareMappings.createConfiguredItem("com.bitmovin.player.api.event.PlayerEvent.Paused", null, 1, "time", false);
    }
}
