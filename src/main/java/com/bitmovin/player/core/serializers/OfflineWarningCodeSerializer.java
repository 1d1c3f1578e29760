/*
 * Encodes an OfflineWarningCode as the result of its getValue(), written through the encoder's s
 * call. The descriptor is built by wn.c0.a from the name "OfflineWarningCode" and e_2.f. Decoding
 * throws through ShareMappings.notImplemented.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.deficiency.OfflineWarningCode;

import app.model.e_2;

import app.surrogate.ShareMappings;

/**
 * Serializes OfflineWarningCode as its int value; deserialization is not supported.
 *
 */
public final class OfflineWarningCodeSerializer implements go.c {
    public static final OfflineWarningCodeSerializer INSTANCE = new OfflineWarningCodeSerializer();
    public static final jo.j1 descriptor = wn.c0.a("OfflineWarningCode", e_2.f);

    // Prevent instantiation
    private OfflineWarningCodeSerializer() {

    }

    @Override
    public ho.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void a(io.d_2 encoder, Object value) {
        OfflineWarningCode offlineWarningCode = (OfflineWarningCode) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(offlineWarningCode, "value");
        // Only getValue()'s result is written; no name or other part of the code is included.
        encoder.s(offlineWarningCode.getValue());
    }

    @Override
    public Object b(io.c decoder) {
        throw ShareMappings.notImplemented(decoder, "decoder", "Deserialization of OfflineWarningCode not implemented");
    }
}
