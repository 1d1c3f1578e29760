/*
 * Converts an Advertiser to and from a two-element structure: a writes the name at index 0 and the
 * id at index 1, and b reads the elements back in whatever order the decoder yields them and
 * rebuilds the Advertiser. Both directions share the one static descriptor, which getDescriptor
 * also returns. Index numbers in a and b must therefore stay in step with the order of the names
 * given to that descriptor.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.vast.Advertiser;

import app.surrogate.ShareMappings;

import kotlinx.serialization.UnknownFieldException;

public final class AdvertiserSerializer implements go.c {
    public static final AdvertiserSerializer instance = new AdvertiserSerializer();
    public static final jo.f1_2 descriptor;

    static {
        // name is given here and id just below, and that order lines up with the indices 0 and 1
        // used in a and b.
        jo.f1_2 formField = ShareMappings.createConfiguredItem("com.bitmovin.player.api.advertising.vast.Advertiser", null, 2, "name", false);
        formField.j("id", false);
        descriptor = formField;
    }

    private AdvertiserSerializer() {
    }

    @Override
    public void a(io.d_2 encoder, Object value) {
        Advertiser advertiser = (Advertiser) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(advertiser, "value");
        jo.f1_2 formField = descriptor;
        io.b_2 compositeEncoder = encoder.b(formField);
        compositeEncoder.i(formField, 0, jo.q1_2.a, advertiser.name);
        compositeEncoder.i(formField, 1, jo.q1_2.a, advertiser.id);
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
        String name = null;
        String id = null;
        while (decoding) {
            int elementIndex = compositeDecoder.D(formField);
            // -1 ends the loop. Every other accepted index sets its own bit (1 for name, 2 for
            // id), so the check after the loop can tell which elements arrived.
            if (elementIndex == -1) {
                decoding = false;
            } else if (elementIndex == 0) {
                name = (String) compositeDecoder.l(formField, 0, jo.q1_2.a, name);
                mask |= 1;
            } else if (elementIndex == 1) {
                id = (String) compositeDecoder.l(formField, 1, jo.q1_2.a, id);
                mask |= 2;
            } else {
                throw new UnknownFieldException(elementIndex);
            }
        }
        compositeDecoder.c(formField);
        // Both bits must be set. For example, input holding only name leaves mask at 1, and 1 & 3
        // is 1, not 3, so ci.c.R runs with the mask and the Advertiser constructor is never
        // reached.
        if (3 != (mask & 3)) {
            ci.c.R(mask, 3, formField);
            throw null;
        }
        return new Advertiser(name, id);
    }

    @Override
    public ho.g_2 getDescriptor() {
        return descriptor;
    }
}
