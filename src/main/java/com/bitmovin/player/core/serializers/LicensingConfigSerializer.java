/*
 * Converts LicensingConfig to and from a one-element structure whose only element is delay. The
 * descriptor is built once at class load and shared by both directions. Decoding records the
 * elements it saw in a bit mask and falls back to a delay of 0 when the element is absent.
 * Encoding skips delay when it is 0, unless the structure's f check returns true.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.LicensingConfig;
import com.google.android.gms.internal.measurement.q4_2;

import kotlinx.serialization.UnknownFieldException;
import app.surrogate.ShareMappings;

public final class LicensingConfigSerializer implements go.c {
    public static final LicensingConfigSerializer INSTANCE = new LicensingConfigSerializer();
    public static final jo.f1_2 descriptor;

    static {
        jo.f1_2 serialClassDesc = ShareMappings.createConfiguredItem("com.bitmovin.player.api.LicensingConfig", null, 1, "delay", true);
        descriptor = serialClassDesc;
    }

    private LicensingConfigSerializer() {
    }

    @Override
    public final Object b(io.c decoder) {
        ci.c.r(decoder, "decoder");
        jo.f1_2 descriptor2 = descriptor;
        io.a_2 beginStructure = decoder.b(descriptor2);
        // Stays 0 unless bit 0 of seenMask is set, so input that lacks delay yields
        // LicensingConfig(0).
        int delay = 0;
        beginStructure.m();
        int decodedDelay = 0;
        int seenMask = 0;
        boolean decoding = true;
        while (decoding) {
            int index = beginStructure.D(descriptor2);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // Bit 0 marks delay as seen; if delay appears again, the later value overwrites
                // the earlier one.
                decodedDelay = beginStructure.d(descriptor2, 0);
                seenMask |= 1;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        beginStructure.c(descriptor2);
        if ((seenMask & 0) != 0) {
            ci.c.R(seenMask, 0, descriptor2);
            throw null;
        }
        if ((seenMask & 1) != 0) {
            delay = decodedDelay;
        }
        return new LicensingConfig(delay);
    }

    @Override
    public final ho.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void a(io.d_2 encoder, Object value) {
        LicensingConfig config = (LicensingConfig) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(config, "value");
        jo.f1_2 descriptor2 = descriptor;
        io.b_2 beginStructure = encoder.b(descriptor2);
        // Example: with delay 0 and f returning false, no element is written, and the empty
        // structure decodes back to delay 0.
        if (beginStructure.f(descriptor2) || config.delay != 0) {
            q4_2.of(beginStructure).C(0, config.delay, descriptor2);
        }
        beginStructure.c(descriptor2);
    }
}
