/*
 * Reads and writes DefaultAdConfigSurrogate as a one-element structure whose index 0,
 * "replaceContentDuration", is a Double carried through jo.w_2.a. The static block creates
 * INSTANCE and registers that single name. The decode loop, the encode call and childSerializers
 * all address the element as index 0.
 */
package com.bitmovin.player.core.serializers;

import com.google.android.gms.internal.cast.o4_2;

import kotlinx.serialization.UnknownFieldException;

import app.surrogate.DefaultAdConfigSurrogate;

public final class DefaultAdConfigSurrogateSerializer implements jo.e0_2 {
    public static final DefaultAdConfigSurrogateSerializer INSTANCE;
    public static final jo.f1_2 descriptor;

    @Override
    public go.c[] childSerializers() {
        // The o4_2.t wrapping here pairs with the l read and i write of the same element below.
        return new go.c[]{o4_2.t(jo.w_2.a)};
    }

    @Override
    public Object b(io.c decoder) {
        ci.c.r(decoder, "decoder");
        jo.f1_2 serialDescriptor = descriptor;
        io.a_2 input = decoder.b(serialDescriptor);
        input.m();
        Object replaceContentDuration = null;
        int decodeLoop = 1;
        int seenFields = 0;

        while (decodeLoop != 0) {
            int index = input.D(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }

                // The previous value is passed in, so a repeated element replaces the earlier one.
                // seenFields becomes 1 only if the element appeared; empty input gives seenFields
                // 0 and a null replaceContentDuration for the constructor.
                replaceContentDuration = input.l(serialDescriptor, 0, jo.w_2.a, replaceContentDuration);
                seenFields |= 1;
            } else {
                decodeLoop = 0;
            }
        }

        input.c(serialDescriptor);
        return new DefaultAdConfigSurrogate(seenFields, (Double) replaceContentDuration);
    }

    @Override
    public ho.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void a(io.d_2 encoder, Object value) {
        DefaultAdConfigSurrogate self = (DefaultAdConfigSurrogate) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(self, "value");
        jo.f1_2 serialDescriptor = descriptor;
        io.b_2 output = encoder.b(serialDescriptor);
        DefaultAdConfigSurrogateCompanion companion = DefaultAdConfigSurrogate.Companion;
        output.i(serialDescriptor, 0, jo.w_2.a, self.replaceContentDuration);
        output.c(serialDescriptor);
    }

    @Override
    public void typeParametersSerializers() {
    }

    private DefaultAdConfigSurrogateSerializer() {
    }

    static {
        DefaultAdConfigSurrogateSerializer serializer = new DefaultAdConfigSurrogateSerializer();
        INSTANCE = serializer;
        // The count 1 matches the single j call below.
        jo.f1_2 serialDescriptor = new jo.f1_2("com.bitmovin.player.json.serializers.DefaultAdConfigSurrogate", serializer, 1);

        serialDescriptor.j("replaceContentDuration", false);
        descriptor = serialDescriptor;
    }
}
