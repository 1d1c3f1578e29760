/*
 * Serializes and deserializes the field-less CastTimeUpdated player event through one shared
 * singleton. Encoding opens and closes an empty structure on the descriptor. Decoding opens the
 * structure and loops until the index is -1, rejecting any other index with UnknownFieldException.
 * It then closes the structure and returns a fresh event.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import kotlinx.serialization.UnknownFieldException;

public final class CastTimeUpdatedSerializer implements go.c {
    public static final CastTimeUpdatedSerializer INSTANCE = new CastTimeUpdatedSerializer();
    /**
     * The descriptor declares zero elements, so no element index is valid for this type.
     */
    public static final jo.f1_2 descriptor = new jo.f1_2("com.bitmovin.player.api.event.PlayerEvent.CastTimeUpdated", null, 0);

    private CastTimeUpdatedSerializer() {
    }

    @Override
    public final Object b(io.c decoder) {
        ci.c.r(decoder, "decoder");
        jo.f1_2 descriptor2 = descriptor;
        io.a_2 beginStructure = decoder.b(descriptor2);
        beginStructure.m();
        boolean decoding = true;
        while (decoding) {
            int index = beginStructure.D(descriptor2);
            if (index == -1) {
                decoding = false;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        beginStructure.c(descriptor2);
        return new PlayerEvent.CastTimeUpdated();
    }

    @Override
    public final ho.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void a(io.d_2 encoder, Object value) {
        PlayerEvent.CastTimeUpdated updated = (PlayerEvent.CastTimeUpdated) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(updated, "value");
        jo.f1_2 descriptor2 = descriptor;
        // Nothing from the value is written; only the structure boundaries are emitted, and
        // decoding expects the same empty shape.
        encoder.b(descriptor2).c(descriptor2);
    }
}
