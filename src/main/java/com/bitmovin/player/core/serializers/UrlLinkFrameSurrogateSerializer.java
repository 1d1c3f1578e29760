/*
 * Maps UrlLinkFrameSurrogate to four elements: a nullable description at index 0 and the strings
 * url, id and type at 1, 2 and 3. All four are always written in index order; decoding accepts
 * them in any order, marks each in a bit mask and passes mask and values to the surrogate
 * constructor.
 */
package com.bitmovin.player.core.serializers;

import com.google.android.gms.internal.measurement.q4_2;

import app.surrogate.UrlLinkFrameSurrogate;

import kotlinx.serialization.UnknownFieldException;

public final class UrlLinkFrameSurrogateSerializer implements jo.e0_2 {
    public static final UrlLinkFrameSurrogateSerializer INSTANCE = new UrlLinkFrameSurrogateSerializer();
    public static final jo.f1_2 descriptor;

    @Override
    public final go.c[] childSerializers() {
        // Only index 0 is wrapped by o4_2.t, matching description as the one element written with
        // i and read with l; the others go through F and e.
        return new go.c[]{com.google.android.gms.internal.cast.o4_2.t(jo.q1_2.a), jo.q1_2.a, jo.q1_2.a, jo.q1_2.a};
    }

    @Override
    public final void typeParametersSerializers() {
    }

    static {
        jo.f1_2 $stubDescriptor = new jo.f1_2("com.bitmovin.player.json.serializers.UrlLinkFrameSurrogate", INSTANCE, 4);
        $stubDescriptor.j("description", false);
        $stubDescriptor.j("url", false);
        $stubDescriptor.j("id", false);
        $stubDescriptor.j("type", false);
        descriptor = $stubDescriptor;
    }

    private UrlLinkFrameSurrogateSerializer() {}

    @Override
    public final ho.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void a(io.d_2 encoder, Object value) {
        ci.c.r(encoder, "encoder");
        ci.c.r((UrlLinkFrameSurrogate) value, "value");
        jo.f1_2 serialDesc = descriptor;
        io.b_2 output = encoder.b(serialDesc);
        // description is written even when null, unlike the null-skipped optional fields of the
        // other surrogates, and its descriptor flag is false.
        output.i(serialDesc, 0, jo.q1_2.a, ((UrlLinkFrameSurrogate) value).description);
        q4_2 urlOutput = q4_2.of(output);
        urlOutput.F(serialDesc, 1, ((UrlLinkFrameSurrogate) value).url);
        q4_2 idOutput = q4_2.of(output);
        idOutput.F(serialDesc, 2, ((UrlLinkFrameSurrogate) value).id);
        q4_2 typeOutput = q4_2.of(output);
        typeOutput.F(serialDesc, 3, ((UrlLinkFrameSurrogate) value).type);
        output.c(serialDesc);
    }

    @Override
    public final Object b(io.c decoder) {
        ci.c.r(decoder, "decoder");
        jo.f1_2 serialDesc = descriptor;
        io.a_2 input = decoder.b(serialDesc);
        input.m();
        String str = null;
        String str2 = null;
        String str3 = null;
        boolean finished = true;
        String str4 = null;
        int encbits = 0;
        // Local names do not follow element order: str4 holds description, str url, str3 id and
        // str2 type.
        while (finished) {
            int index = input.D(serialDesc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                throw new UnknownFieldException(index);
                            } else {
                                str2 = input.e(serialDesc, 3);
                                encbits |= 8;
                            }
                        } else {
                            str3 = input.e(serialDesc, 2);
                            encbits |= 4;
                        }
                    } else {
                        str = input.e(serialDesc, 1);
                        encbits |= 2;
                    }
                } else {
                    str4 = (String) input.l(serialDesc, 0, jo.q1_2.a, str4);
                    encbits |= 1;
                }
            } else {
                finished = false;
            }
        }
        input.c(serialDesc);
        // Arguments follow element order again, mask, description, url, id, type; a full read
        // gives encbits 1 | 2 | 4 | 8 = 15.
        return new UrlLinkFrameSurrogate(encbits, str4, str, str3, str2);
    }
}
