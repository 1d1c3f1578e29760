/*
 * Converts AdSource values to and from three elements, type, tag and vastLoadTimeout, at indices
 * 0, 1 and 2 of the static descriptor. Encoding writes them in index order and may leave out the
 * timeout. Decoding reads elements in whatever order the input gives, records each in a bit mask
 * and requires type and tag.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.AdSource;
import com.bitmovin.player.api.advertising.AdSourceType;
import com.google.android.gms.internal.measurement.q4_2;

import app.surrogate.ShareMappings;

import kotlinx.serialization.UnknownFieldException;

public final class AdSourceSerializer implements go.c {
    public static final AdSourceSerializer INSTANCE = new AdSourceSerializer();
    public static final jo.f1_2 descriptor;

    static {
        // Element names must stay in the order of the indices used in a and b; vastLoadTimeout,
        // the only element the encoder may leave out, is the one registered with true.
        jo.f1_2 configureField = ShareMappings.createConfiguredItem("com.bitmovin.player.api.advertising.AdSource", null, 3, "type", false);
        configureField.j("tag", false);
        configureField.j("vastLoadTimeout", true);
        descriptor = configureField;
    }

    private AdSourceSerializer() {
    }

    @Override
    public final ho.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void a(io.d_2 encoder, Object value) {
        ci.c.r(encoder, "encoder");
        ci.c.r((AdSource) value, "value");
        jo.f1_2 serialDesc = descriptor;
        q4_2 output = (q4_2) encoder.b(serialDesc);
        kotlinx.serialization.KSerializer childSerializer = AdSourceType.Companion.serializer();
        output.E(serialDesc, 0, childSerializer, ((AdSource) value).type);
        output.F(serialDesc, 1, ((AdSource) value).tag);
        // The timeout is skipped only when it compares equal to 8 and output.f returns false; a
        // timeout of 10.0 is always written.
        if (output.f(serialDesc) || Double.compare(((AdSource) value).vastLoadTimeout, 8) != 0) {
            output.y(serialDesc, 2, ((AdSource) value).vastLoadTimeout);
        }
        output.c(serialDesc);
    }

    @Override
    public final Object b(io.c decoder) {
        ci.c.r(decoder, "decoder");
        jo.f1_2 serialDesc = descriptor;
        io.a_2 input = decoder.b(serialDesc);
        input.m();
        AdSourceType type = null;
        String str = null;
        double d = 0;
        boolean finished = true;
        int encbits = 0;
        while (finished) {
            int index = input.D(serialDesc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new UnknownFieldException(index);
                        } else {
                            d = input.n(serialDesc, 2);
                            encbits |= 4;
                        }
                    } else {
                        str = input.e(serialDesc, 1);
                        encbits |= 2;
                    }
                } else {
                    type = (AdSourceType) input.x(serialDesc, 0, AdSourceType.Companion.serializer(), type);
                    encbits |= 1;
                }
            } else {
                finished = false;
            }
        }
        input.c(serialDesc);
        // Bits 1 and 2 stand for type and tag, and both must be set: with only tag read, encbits
        // is 2, 2 & 3 is 2, and the check branch is taken.
        int bits = encbits & 3;
        int seen0 = 3;
        if (seen0 != bits) {
            ci.c.R(encbits, seen0, descriptor);
            throw null;
        }
        // vastLoadTimeout falls back to 8 when it was not read
        return new AdSource(type, str, (encbits & 4) == 0 ? 8.0 : d);
    }
}
