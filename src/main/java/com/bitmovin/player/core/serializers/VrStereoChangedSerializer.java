/*
 * Converts the VrStereoChanged event, which carries one boolean stereo element at index 0, to and
 * from a structure. The descriptor is built at class load. Encoding always writes stereo. Decoding
 * loops until index -1, records stereo in a seenMask bit and refuses to build an event when the
 * element never arrived.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;
import com.google.android.gms.internal.measurement.q4_2;

import kotlinx.serialization.UnknownFieldException;
import app.surrogate.ShareMappings;

public final class VrStereoChangedSerializer implements go.c {
    public static final VrStereoChangedSerializer INSTANCE = new VrStereoChangedSerializer();
    public static final jo.f1_2 descriptor;

    static {
        jo.f1_2 serialClassDesc = ShareMappings.createConfiguredItem("com.bitmovin.player.api.event.PlayerEvent.VrStereoChanged", null, 1, "stereo", false);
        descriptor = serialClassDesc;
    }

    private VrStereoChangedSerializer() {
    }

    @Override
    public final Object b(io.c decoder) {
        ci.c.r(decoder, "decoder");
        jo.f1_2 descriptor2 = descriptor;
        io.a_2 beginStructure = decoder.b(descriptor2);
        // Stays false unless stereo is decoded; the else branch below keeps this default from ever
        // reaching an event.
        boolean stereo = false;
        beginStructure.m();
        boolean decodedStereo = false;
        int seenMask = 0;
        boolean decoding = true;
        while (decoding) {
            int index = beginStructure.D(descriptor2);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                decodedStereo = beginStructure.z(descriptor2, 0);
                seenMask |= 1;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        beginStructure.c(descriptor2);
        if ((1 & seenMask) != 0) {
            stereo = decodedStereo;
        } else {
            // Missing stereo: ci.c.R receives the mask and the expected bits (1), and the method
            // ends by an exception, either from that call or from the throw null.
            ci.c.R(seenMask, 1, descriptor2);
            throw null;
        }
        return new PlayerEvent.VrStereoChanged(stereo);
    }

    @Override
    public final ho.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void a(io.d_2 encoder, Object value) {
        PlayerEvent.VrStereoChanged changed = (PlayerEvent.VrStereoChanged) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(changed, "value");
        jo.f1_2 descriptor2 = descriptor;
        // The structure is cast to q4_2 to reach its boolean write, and stereo is written even
        // when false.
        q4_2 output = (q4_2) encoder.b(descriptor2);
        output.x(descriptor2, 0, changed.stereo);
        output.c(descriptor2);
    }
}
