/*
 * Serializes PlayerEvent.FullscreenDisabled as a structure with no elements. a opens and closes
 * the structure without writing anything, and b accepts only an empty structure and returns a new
 * event object. The descriptor is built with 0 as its count, where the other descriptors pass
 * their number of names.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import kotlinx.serialization.UnknownFieldException;

public final class FullscreenDisabledSerializer implements go.c {
    public static final FullscreenDisabledSerializer instance;
    public static final jo.f1_2 descriptor;

    static {
        FullscreenDisabledSerializer obj = new FullscreenDisabledSerializer();
        instance = obj;
        jo.f1_2 formField = new jo.f1_2("com.bitmovin.player.api.event.PlayerEvent.FullscreenDisabled", null, 0);
        descriptor = formField;
    }

    private FullscreenDisabledSerializer() {
    }

    @Override
    public void a(io.d_2 encoder, Object value) {
        PlayerEvent.FullscreenDisabled disabled = (PlayerEvent.FullscreenDisabled) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(disabled, "value");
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
            // Any index other than -1 means the input carries an element this event does not have,
            // so it is rejected with UnknownFieldException instead of being skipped.
            if (elementIndex == -1) {
                decoding = false;
            } else {
                throw new UnknownFieldException(elementIndex);
            }
        }
        compositeDecoder.c(formField);
        // Nothing is taken from the input, so each successful decode yields a fresh event with no
        // fields.
        return new PlayerEvent.FullscreenDisabled();
    }

    @Override
    public ho.g_2 getDescriptor() {
        return descriptor;
    }
}
