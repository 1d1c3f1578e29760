/*
 * Converts PlayerEvent.StallStarted to and from a structure with no elements. The writer opens the
 * structure and closes it straight away. The reader accepts only the end marker -1 before building
 * a fresh event, so the event carries no fields on the wire.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import kotlinx.serialization.UnknownFieldException;

public final class StallStartedEventSerializer implements go.c {
    public static final StallStartedEventSerializer INSTANCE = new StallStartedEventSerializer();
    /**
     * Declares zero elements with a null second argument, so no element index is valid for this
     * event.
     */
    public static final jo.f1_2 descriptor = new jo.f1_2("com.bitmovin.player.api.event.PlayerEvent.StallStarted", null, 0);

    private StallStartedEventSerializer() {
    }

    @Override
    public ho.g_2 getDescriptor() {
        return descriptor;
    }

    // Writes the event as an empty structure.
    @Override
    public void a(io.d_2 value, Object obj) {
        PlayerEvent.StallStarted value2 = (PlayerEvent.StallStarted) obj;
        ci.c.r(value, "encoder");
        ci.c.r(value2, "value");
        // Opening and closing with the same descriptor is the only output.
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
        // Any index other than -1, for example 0, throws UnknownFieldException and leaves the
        // structure unclosed.
        while (isReading) {
            int index = receiver.D(getDescriptor());
            if (index == -1) {
                isReading = false;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        receiver.c(getDescriptor());
        return new PlayerEvent.StallStarted();
    }
}
