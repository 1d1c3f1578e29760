/*
 * Serializes RemoteControlConfigSurrogate as a structure with one optional, nullable string,
 * receiverStylesheetUrl, at index 0. Writing skips the element when it is null, so such a value
 * encodes as an empty structure; reading sets bit 1 of the mask only when the element was present.
 */
package com.bitmovin.player.core.serializers;

import app.surrogate.RemoteControlConfigSurrogate;

import kotlinx.serialization.UnknownFieldException;

public final class RemoteControlConfigSurrogateSerializer implements jo.e0_2 {
    public static final RemoteControlConfigSurrogateSerializer INSTANCE = new RemoteControlConfigSurrogateSerializer();
    public static final jo.f1_2 descriptor;

    @Override
    public final go.c[] childSerializers() {
        // The one entry wraps the string serializer with o4_2.t, as is done for each element read
        // with input.l in these serializers.
        return new go.c[]{com.google.android.gms.internal.cast.o4_2.t(jo.q1_2.a)};
    }

    @Override
    public final void typeParametersSerializers() {
    }

    static {
        jo.f1_2 $stubDescriptor = new jo.f1_2("com.bitmovin.player.json.serializers.RemoteControlConfigSurrogate", INSTANCE, 1);
        $stubDescriptor.j("receiverStylesheetUrl", true);
        descriptor = $stubDescriptor;
    }

    private RemoteControlConfigSurrogateSerializer() {}

    @Override
    public final ho.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void a(io.d_2 encoder, Object value) {
        ci.c.r(encoder, "encoder");
        ci.c.r((RemoteControlConfigSurrogate) value, "value");
        jo.f1_2 serialDesc = descriptor;
        io.b_2 output = encoder.b(serialDesc);
        RemoteControlConfigSurrogate self = (RemoteControlConfigSurrogate) value;
        io.b_2 output2 = output;
        if (self.receiverStylesheetUrl != null) {
            output2.i(serialDesc, 0, jo.q1_2.a, self.receiverStylesheetUrl);
        }
        output2.c(serialDesc);
    }

    @Override
    public final Object b(io.c decoder) {
        ci.c.r(decoder, "decoder");
        jo.f1_2 serialDesc = descriptor;
        io.a_2 input = decoder.b(serialDesc);
        input.m();
        String str = null;
        boolean finished = true;
        int encbits = 0;
        while (finished) {
            int index = input.D(serialDesc);
            if (index != -1) {
                if (index != 0) {
                    // An index other than 0 or -1 throws UnknownFieldException.
                    throw new UnknownFieldException(index);
                } else {
                    str = (String) input.l(serialDesc, 0, jo.q1_2.a, str);
                    encbits |= 1;
                }
            } else {
                finished = false;
            }
        }
        input.c(serialDesc);
        // encbits is 0 with str null when nothing was read, and 1 whenever the element was
        // present, even if its value was null.
        return new RemoteControlConfigSurrogate(encbits, str);
    }
}
