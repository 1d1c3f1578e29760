/*
 * Encodes PlayerEvent.DroppedVideoFrames as two required elements, droppedFrames at index 0 and
 * elapsedTime at index 1, and decodes them back in any order. Decoding tracks the elements read in
 * a bit mask and reaches the constructor only when both bits are set.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;
import com.google.android.gms.internal.measurement.q4_2;

import app.surrogate.ShareMappings;

import kotlinx.serialization.UnknownFieldException;

public final class DroppedVideoFramesSerializer implements go.c {
    public static final DroppedVideoFramesSerializer INSTANCE = new DroppedVideoFramesSerializer();
    public static final jo.f1_2 descriptor;

    static {
        jo.f1_2 configureField = ShareMappings.createConfiguredItem("com.bitmovin.player.api.event.PlayerEvent.DroppedVideoFrames", null, 2, "droppedFrames", false);
        configureField.j("elapsedTime", false);
        descriptor = configureField;
    }

    private DroppedVideoFramesSerializer() {
    }

    @Override
    public final ho.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void a(io.d_2 encoder, Object value) {
        ci.c.r(encoder, "encoder");
        ci.c.r((PlayerEvent.DroppedVideoFrames) value, "value");
        jo.f1_2 serialDesc = descriptor;
        q4_2 output = (q4_2) encoder.b(serialDesc);
        // C takes the index first and the descriptor last, unlike y on the next line.
        output.C(0, ((PlayerEvent.DroppedVideoFrames) value).droppedFrames, serialDesc);
        output.y(serialDesc, 1, ((PlayerEvent.DroppedVideoFrames) value).elapsedTime);
        output.c(serialDesc);
    }

    @Override
    public final Object b(io.c decoder) {
        ci.c.r(decoder, "decoder");
        jo.f1_2 serialDesc = descriptor;
        io.a_2 input = decoder.b(serialDesc);
        input.m();
        int i = 0;
        int i2 = 0;
        double d = 0;
        boolean finished = true;
        while (finished) {
            int index = input.D(serialDesc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    } else {
                        d = input.n(serialDesc, 1);
                        i |= 2;
                    }
                } else {
                    // droppedFrames is read as an int through input.d, elapsedTime as a double
                    // through input.n.
                    i2 = input.d(serialDesc, 0);
                    i |= 1;
                }
            } else {
                finished = false;
            }
        }
        input.c(serialDesc);
        // A missing element leaves its bit clear: with only elapsedTime read, i is 2, and 2 & 3
        // differs from 3.
        int bits = i & 3;
        int seen0 = 3;
        if (seen0 != bits) {
            ci.c.R(i, seen0, descriptor);
            throw null;
        }
        // The constructor takes elapsed time before frame count, the reverse of element order.
        return new PlayerEvent.DroppedVideoFrames(d, i2);
    }
}
