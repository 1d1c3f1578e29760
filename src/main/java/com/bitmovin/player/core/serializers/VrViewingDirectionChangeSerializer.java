/*
 * Serializes the field-less VrViewingDirectionChange event. Encoding emits an empty structure, and
 * decoding accepts only an empty one and returns a new event.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import kotlinx.serialization.UnknownFieldException;

public final class VrViewingDirectionChangeSerializer implements go.c {
    public static final VrViewingDirectionChangeSerializer INSTANCE = new VrViewingDirectionChangeSerializer();
    /**
     * Zero elements, so the descriptor gives the decoder no valid index.
     */
    public static final jo.f1_2 descriptor = new jo.f1_2("com.bitmovin.player.api.event.PlayerEvent.VrViewingDirectionChange", null, 0);

    private VrViewingDirectionChangeSerializer() {
    }

    @Override
    public final ho.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void a(io.d_2 encoder, Object value) {
        PlayerEvent.VrViewingDirectionChange change = (PlayerEvent.VrViewingDirectionChange) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(change, "value");
        jo.f1_2 descriptor2 = descriptor;
        // Opens and immediately closes the structure; nothing from the event is written.
        encoder.b(descriptor2).c(descriptor2);
    }

    @Override
    public final Object b(io.c decoder) {
        ci.c.r(decoder, "decoder");
        jo.f1_2 descriptor2 = descriptor;
        io.a_2 beginStructure = decoder.b(descriptor2);
        beginStructure.m();
        boolean decoding = true;
        // Any index other than -1 means the input carries an element this type does not declare,
        // and it throws UnknownFieldException.
        while (decoding) {
            int index = beginStructure.D(descriptor2);
            if (index == -1) {
                decoding = false;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        beginStructure.c(descriptor2);
        return new PlayerEvent.VrViewingDirectionChange();
    }
}
