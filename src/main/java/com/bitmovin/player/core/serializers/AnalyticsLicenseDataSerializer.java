/*
 * Converts AnalyticsLicenseData to and from a one-element structure whose only element, index 0
 * "key", goes through jo.q1_2.a. Encoding writes key with i. Decoding loops over D until it
 * returns -1, rejects any index other than 0, and builds the object only once key has been read.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.data.AnalyticsLicenseData;

import kotlinx.serialization.UnknownFieldException;

import app.surrogate.ShareMappings;

/**
 * Serializer for AnalyticsLicenseData with its single "key" property.
 *
 */
public final class AnalyticsLicenseDataSerializer implements go.c {
    public static final AnalyticsLicenseDataSerializer INSTANCE = new AnalyticsLicenseDataSerializer();
    public static final jo.f1_2 descriptor = ShareMappings.createConfiguredItem("com.bitmovin.player.api.event.data.AnalyticsLicenseData", null, 1, "key", false);

    // Prevent instantiation
    private AnalyticsLicenseDataSerializer() {

    }

    @Override
    public ho.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void a(io.d_2 encoder, Object value) {
        AnalyticsLicenseData analyticsLicenseData = (AnalyticsLicenseData) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(analyticsLicenseData, "value");
        io.b_2 output = encoder.b(descriptor);
        output.i(descriptor, 0, jo.q1_2.a, analyticsLicenseData.key);
        output.c(descriptor);
    }

    @Override
    public Object b(io.c decoder) {
        ci.c.r(decoder, "decoder");
        io.a_2 input = decoder.b(descriptor);
        input.m();
        int decodeLoop = 1;
        int setField = 0;
        String key = null;
        while (decodeLoop != 0) {
            int fieldIndex = input.D(descriptor);
            switch (fieldIndex) {
                case 0:
                    // The previous key is passed back in, so a repeated key element replaces the
                    // earlier one.
                    key = (String) input.l(descriptor, 0, jo.q1_2.a, key);
                    setField |= 1;
                    break;
                case -1:
                    decodeLoop = 0;
                    break;
                default:
                    throw new UnknownFieldException(fieldIndex);
            }
        }
        input.c(descriptor);

        // Bit 1 of setField is set only when index 0 was read; if the input has no key element, R
        // is called and a throw follows, so this method never returns without having read key.
        if (1 != (setField & 1)) {
            ci.c.R(setField, 1, descriptor);
            throw null;
        }

        return new AnalyticsLicenseData(key);
    }
}
