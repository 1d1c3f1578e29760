/*
 * Converts PlayerEvent.Unmuted to and from an empty structure. The descriptor has zero elements,
 * the writer only opens and closes the structure, and the reader returns a new event once it sees
 * the end marker -1. Because nothing is encoded, decoding always produces a fresh event with no
 * copied state.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import kotlinx.serialization.UnknownFieldException;

public final class UnmutedEventSerializer implements go.c {
    public static final UnmutedEventSerializer INSTANCE = new UnmutedEventSerializer();
    /**
     * Has zero elements and a null second argument, which leaves b no acceptable element index.
     */
    public static final jo.f1_2 descriptor = new jo.f1_2("com.bitmovin.player.api.event.PlayerEvent.Unmuted", null, 0);

    private UnmutedEventSerializer() {
    }

    @Override
    public ho.g_2 getDescriptor() {
        return descriptor;
    }

    // Writes the event as an empty structure.
    @Override
    public void a(io.d_2 value, Object obj) {
        PlayerEvent.Unmuted value2 = (PlayerEvent.Unmuted) obj;
        ci.c.r(value, "encoder");
        ci.c.r(value2, "value");
        // The structure is closed immediately; there is no event field to write.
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
        // An element index such as 0 throws UnknownFieldException, so only input with no elements
        // decodes.
        while (isReading) {
            int index = receiver.D(getDescriptor());
            if (index == -1) {
                isReading = false;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        receiver.c(getDescriptor());
        return new PlayerEvent.Unmuted();
    }
}
