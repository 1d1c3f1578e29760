/*
 * Serializes PlayerEvent.FullscreenEnabled as an element-free structure. Encoding writes nothing
 * between opening and closing the composite, and decoding succeeds only when the first index
 * returned is -1, producing a new event. The descriptor's count of 0 matches this empty shape.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import kotlinx.serialization.UnknownFieldException;

public final class FullscreenEnabledSerializer implements go.c {
    public static final FullscreenEnabledSerializer instance;
    public static final jo.f1_2 descriptor;

    static {
        FullscreenEnabledSerializer obj = new FullscreenEnabledSerializer();
        instance = obj;
        jo.f1_2 formField = new jo.f1_2("com.bitmovin.player.api.event.PlayerEvent.FullscreenEnabled", null, 0);
        descriptor = formField;
    }

    private FullscreenEnabledSerializer() {
    }

    @Override
    public void a(io.d_2 encoder, Object value) {
        PlayerEvent.FullscreenEnabled enabled = (PlayerEvent.FullscreenEnabled) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(enabled, "value");
        jo.f1_2 formField = descriptor;
        io.b_2 compositeEncoder = encoder.b(formField);
        compositeEncoder.c(formField);
    }

    @Override
    public Object b(io.c decoder) {
        ci.c.r(decoder, "decoder");
        jo.f1_2 formField = descriptor;
        io.a_2 compositeDecoder = decoder.b(formField);
        compositeDecoder.m();
        boolean decoding = true;
        while (decoding) {
            int elementIndex = compositeDecoder.D(formField);
            // Reaching -1 straight away is the only successful path; any element present in the
            // input ends decoding with UnknownFieldException.
            if (elementIndex == -1) {
                decoding = false;
            } else {
                throw new UnknownFieldException(elementIndex);
            }
        }
        compositeDecoder.c(formField);
        // The event carries no state, so a new instance is returned rather than anything built
        // from decoded values.
        return new PlayerEvent.FullscreenEnabled();
    }

    @Override
    public ho.g_2 getDescriptor() {
        return descriptor;
    }
}
