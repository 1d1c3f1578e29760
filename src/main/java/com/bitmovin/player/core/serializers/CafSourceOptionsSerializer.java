/*
 * Maps CafSourceOptions to and from a two-element structure of booleans, with withCredentials at
 * index 0 and manifestWithCredentials at index 1. a writes both values unconditionally. b collects
 * them in any order, records in a bit mask which ones arrived, and builds the options only once
 * both have been seen. The static descriptor is shared by both directions and returned by
 * getDescriptor.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.casting.data.caf.CafSourceOptions;
import com.google.android.gms.internal.measurement.q4_2;

import app.surrogate.ShareMappings;

import kotlinx.serialization.UnknownFieldException;

public final class CafSourceOptionsSerializer implements go.c {
    public static final CafSourceOptionsSerializer instance = new CafSourceOptionsSerializer();
    public static final jo.f1_2 descriptor;

    static {
        jo.f1_2 formField = ShareMappings.createConfiguredItem("com.bitmovin.player.casting.data.caf.CafSourceOptions", null, 2, "withCredentials", false);
        formField.j("manifestWithCredentials", false);
        descriptor = formField;
    }

    private CafSourceOptionsSerializer() {
    }

    @Override
    public void a(io.d_2 encoder, Object value) {
        CafSourceOptions options = (CafSourceOptions) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(options, "value");
        jo.f1_2 formField = descriptor;
        // The result of b is cast to q4_2 so that its boolean overload x can be called; a
        // composite of any other type would fail here with ClassCastException.
        q4_2 compositeEncoder = (q4_2) encoder.b(formField);
        compositeEncoder.x(formField, 0, options.withCredentials);
        compositeEncoder.x(formField, 1, options.manifestWithCredentials);
        compositeEncoder.c(formField);
    }

    @Override
    public Object b(io.c decoder) {
        ci.c.r(decoder, "decoder");
        jo.f1_2 formField = descriptor;
        io.a_2 compositeDecoder = decoder.b(formField);
        compositeDecoder.m();
        boolean decoding = true;
        int mask = 0;
        // false is only a starting value; the mask check below is what makes sure each flag was
        // actually read from the input.
        boolean withCredentials = false;
        boolean manifestWithCredentials = false;
        while (decoding) {
            int elementIndex = compositeDecoder.D(formField);
            if (elementIndex == -1) {
                decoding = false;
            } else if (elementIndex == 0) {
                withCredentials = compositeDecoder.z(formField, 0);
                mask |= 1;
            } else if (elementIndex == 1) {
                manifestWithCredentials = compositeDecoder.z(formField, 1);
                mask |= 2;
            } else {
                throw new UnknownFieldException(elementIndex);
            }
        }
        compositeDecoder.c(formField);
        // Input carrying only manifestWithCredentials gives mask 2, and 2 & 3 is not 3, so ci.c.R
        // is called and no CafSourceOptions is built.
        if (3 != (mask & 3)) {
            ci.c.R(mask, 3, formField);
            throw null;
        }
        return new CafSourceOptions(withCredentials, manifestWithCredentials);
    }

    @Override
    public ho.g_2 getDescriptor() {
        return descriptor;
    }
}
