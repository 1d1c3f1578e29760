/*
 * Converts PlayerEvent.Ready to and from a structure whose descriptor declares zero elements.
 * Writing opens the structure and closes it at once. Reading only waits for the end marker -1 and
 * then returns a new event, so no event data is carried.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import kotlinx.serialization.UnknownFieldException;

public final class ReadyEventSerializer implements go.c {
    public static final ReadyEventSerializer INSTANCE = new ReadyEventSerializer();
    /**
     * Has zero elements and a null second argument, so b has no index it can accept.
     */
    public static final jo.f1_2 descriptor = new jo.f1_2("com.bitmovin.player.api.event.PlayerEvent.Ready", null, 0);

    private ReadyEventSerializer() {
    }

    @Override
    public ho.g_2 getDescriptor() {
        return descriptor;
    }

    // Writes the event as an empty structure.
    @Override
    public void a(io.d_2 value, Object obj) {
        PlayerEvent.Ready value2 = (PlayerEvent.Ready) obj;
        ci.c.r(value, "encoder");
        ci.c.r(value2, "value");
        // Nothing is written between opening and closing; the structure itself is the whole
        // output.
        io.b_2 receiver = value.b(getDescriptor());
        receiver.c(getDescriptor());
    }

    // Reads the event; any element index is rejected.
    @Override
    public Object b(io.c decoder) {
        ci.c.r(decoder, "decoder");
        io.a_2 receiver = decoder.b(getDescriptor());
        receiver.m();
        boolean isReading = true;
        // Input that carries any element, such as index 0, fails with UnknownFieldException before
        // the structure is closed.
        while (isReading) {
            int index = receiver.D(getDescriptor());
            if (index == -1) {
                isReading = false;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        receiver.c(getDescriptor());
        return new PlayerEvent.Ready();
    }
}
