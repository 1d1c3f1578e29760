/*
 * Writes and reads PlayerEvent.FullscreenExit as a structure holding no elements. Encoding opens
 * and at once closes it through the descriptor. Decoding requires D to return -1 right away and
 * throws UnknownFieldException on any element index. The descriptor has a count of 0 and no names.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import kotlinx.serialization.UnknownFieldException;

/**
 * Internal Player event serializer for events without any properties. (For example FullscreenEnter, FullscreenExit, etc.)
 *
 */
public final class FullscreenExitSerializer implements go.c {
    public static final FullscreenExitSerializer INSTANCE;
    public static final jo.f1_2 descriptor;

    @Override
    public Object b(io.c decoder) {
        ci.c.r(decoder, "decoder");
        jo.f1_2 serialDescriptor = descriptor;
        io.a_2 input = decoder.b(serialDescriptor);
        input.m();
        boolean decodeLoop = true;

        // Only one pass can occur: a -1 from D stops the loop, and any other index throws.
        while (decodeLoop) {
            int index = input.D(serialDescriptor);
            if (index != -1) {
                throw new UnknownFieldException(index);
            }

            decodeLoop = false;
        }

        input.c(serialDescriptor);
        return new PlayerEvent.FullscreenExit();
    }

    @Override
    public ho.g_2 getDescriptor() {
        return descriptor;
    }

    private FullscreenExitSerializer() {
    }

    @Override
    public void a(io.d_2 encoder, Object value) {
        ci.c.r(encoder, "encoder");
        ci.c.r((PlayerEvent.FullscreenExit) value, "value");
        jo.f1_2 serialDescriptor = descriptor;
        // Nothing is written between b and c on the same descriptor, matching the empty decode.
        encoder.b(serialDescriptor).c(serialDescriptor);
    }

    static {
        INSTANCE = new FullscreenExitSerializer();
        descriptor = new jo.f1_2("com.bitmovin.player.api.event.PlayerEvent.FullscreenExit", null, 0);
    }
}
