/*
 * Converts MetadataSurrogate to and from two elements, the entries list at index 0 and startTime
 * at index 1. The list goes through MetadataSurrogate.childSerializers[0], which childSerializers,
 * a and b all use. Decoding accepts the elements in any order and passes a bit mask of those read,
 * with the values, to the surrogate's constructor without checking the mask itself.
 */
package com.bitmovin.player.core.serializers;

import com.google.android.gms.internal.measurement.q4_2;

import app.surrogate.MetadataSurrogate;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

public final class MetadataSurrogateSerializer implements jo.e0_2 {
    public static final MetadataSurrogateSerializer INSTANCE = new MetadataSurrogateSerializer();
    public static final jo.f1_2 descriptor;

    @Override
    public final go.c[] childSerializers() {
        return new go.c[]{MetadataSurrogate.childSerializers[0], jo.w_2.a};
    }

    @Override
    public final void typeParametersSerializers() {
    }

    static {
        jo.f1_2 $stubDescriptor = new jo.f1_2("com.bitmovin.player.json.serializers.MetadataSurrogate", INSTANCE, 2);
        $stubDescriptor.j("entries", false);
        $stubDescriptor.j("startTime", false);
        descriptor = $stubDescriptor;
    }

    private MetadataSurrogateSerializer() {}

    @Override
    public final ho.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void a(io.d_2 encoder, Object value) {
        ci.c.r(encoder, "encoder");
        ci.c.r((MetadataSurrogate) value, "value");
        jo.f1_2 serialDesc = descriptor;
        io.b_2 output = encoder.b(serialDesc);
        go.c childSerializer = MetadataSurrogate.childSerializers[0];
        // Both writes go through separate q4_2.of wrappers of the same output, entries first and
        // startTime second, and the structure is closed on output itself after both.
        q4_2 entriesOutput = q4_2.of(output);
        entriesOutput.E(serialDesc, 0, childSerializer, ((MetadataSurrogate) value).entries);
        q4_2 startTimeOutput = q4_2.of(output);
        startTimeOutput.y(serialDesc, 1, ((MetadataSurrogate) value).startTime);
        output.c(serialDesc);
    }

    @Override
    public final Object b(io.c decoder) {
        ci.c.r(decoder, "decoder");
        jo.f1_2 serialDesc = descriptor;
        io.a_2 input = decoder.b(serialDesc);
        go.c[] childSerializers = MetadataSurrogate.childSerializers;
        input.m();
        List list = null;
        double d = 0;
        boolean finished = true;
        int encbits = 0;
        while (finished) {
            int index = input.D(serialDesc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    } else {
                        d = input.n(serialDesc, 1);
                        encbits |= 2;
                    }
                } else {
                    // Bit 1 marks entries and bit 2 startTime: input with startTime alone yields
                    // encbits 2, a null list and the time that was read.
                    list = (List) input.x(serialDesc, 0, childSerializers[0], list);
                    encbits |= 1;
                }
            } else {
                finished = false;
            }
        }
        input.c(serialDesc);
        // No bit is checked here, so a mask of 0 reaches the constructor with a null list and 0.
        return new MetadataSurrogate(encbits, list, d);
    }
}
