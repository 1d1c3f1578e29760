/*
 * Converts DrmData to and from a structure with two elements. Index 0 holds the data bytes,
 * written with jo.i_2.c_3. Index 1 holds the DrmData.Type, written with the serializer that p1_2.m
 * builds from the enum's name and values. Reading uses the same two serializers, so the index and
 * serializer pairing in a and b must stay in step with the descriptor. Both elements are required
 * on decode.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.drm.DrmData;
import app.surrogate.ShareMappings;
import com.google.android.gms.internal.measurement.q4_2;

import kotlinx.serialization.UnknownFieldException;

public final class DrmDataSerializer implements go.c {
    public static final DrmDataSerializer INSTANCE = new DrmDataSerializer();
    public static final jo.f1_2 descriptor;

    static {
        // The count 2 covers data and the type element added by j; both are marked false, which
        // matches the mask-3 check in b.
        jo.f1_2 serialDescription = ShareMappings.createConfiguredItem("com.bitmovin.player.api.drm.DrmData", null, 2, "data", false);
        serialDescription.j("type", false);
        descriptor = serialDescription;
    }

    private DrmDataSerializer() {
    }

    @Override
    public ho.g_2 getDescriptor() {
        return descriptor;
    }

    // Writes the raw data bytes and the DRM type.
    @Override
    public void a(io.d_2 value, Object obj) {
        DrmData value2 = (DrmData) obj;
        ci.c.r(value, "encoder");
        ci.c.r(value2, "value");
        q4_2 receiver = (q4_2) value.b(getDescriptor());
        receiver.E(getDescriptor(), 0, jo.i_2.c_3, value2.data);
        // A new enum serializer is built on every call from the type name and
        // DrmData.Type.values().
        receiver.E(getDescriptor(), 1, com.google.android.gms.internal.cast.p1_2.m("com.bitmovin.player.api.drm.DrmData.Type", DrmData.Type.values()), value2.type);
        receiver.c(getDescriptor());
    }

    // Reads the data bytes and type; both are required.
    @Override
    public Object b(io.c decoder) {
        ci.c.r(decoder, "decoder");
        io.a_2 receiver = decoder.b(getDescriptor());
        receiver.m();
        boolean isReading = true;
        byte[] data = null;
        DrmData.Type type = null;
        int flags2 = 0;
        // A repeated index passes the earlier value back in, and an index other than 0 or 1 throws
        // UnknownFieldException.
        while (isReading) {
            int index = receiver.D(getDescriptor());
            if (index == -1) {
                isReading = false;
            } else if (index == 0) {
                data = (byte[]) receiver.x(getDescriptor(), 0, jo.i_2.c_3, data);
                flags2 |= 1;
            } else if (index == 1) {
                type = (DrmData.Type) receiver.x(getDescriptor(), 1, com.google.android.gms.internal.cast.p1_2.m("com.bitmovin.player.api.drm.DrmData.Type", DrmData.Type.values()), type);
                flags2 |= 2;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        receiver.c(getDescriptor());
        // Mask 3 needs both bits. For example, data without type leaves flags2 = 1, and 1 & 3 is
        // not 3, so ci.c.R runs and no DrmData is built.
        if (3 != (flags2 & 3)) {
            ci.c.R(flags2, 3, descriptor);
            throw null;
        }
        return new DrmData(data, type);
    }
}
