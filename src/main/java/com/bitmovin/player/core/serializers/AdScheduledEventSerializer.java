/*
 * Converts PlayerEvent.AdScheduled to and from a structure with one element, the int numberOfAds
 * at index 0. Both directions open the structure with the shared descriptor and close it with that
 * same descriptor. The reader records each element it sees as a bit in flags2. It rejects input
 * that never set bit 1.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;
import app.surrogate.ShareMappings;
import com.google.android.gms.internal.measurement.q4_2;

import kotlinx.serialization.UnknownFieldException;

public final class AdScheduledEventSerializer implements go.c {
    public static final AdScheduledEventSerializer INSTANCE = new AdScheduledEventSerializer();
    /**
     * Built once, when the class loads, with the single element numberOfAds. Its false flag marks
     * the element as not optional, which matches the check at the end of b.
     */
    public static final jo.f1_2 descriptor = ShareMappings.createConfiguredItem("com.bitmovin.player.api.event.PlayerEvent.AdScheduled", null, 1, "numberOfAds", false);

    private AdScheduledEventSerializer() {
    }

    @Override
    public ho.g_2 getDescriptor() {
        return descriptor;
    }

    // Writes the event with its single "numberOfAds" element.
    @Override
    public void a(io.d_2 value, Object obj) {
        PlayerEvent.AdScheduled value2 = (PlayerEvent.AdScheduled) obj;
        ci.c.r(value, "encoder");
        ci.c.r(value2, "value");
        // The encoder's structure is cast to q4_2 so that C can be given element index 0 together
        // with the int numberOfAds.
        q4_2 receiver = (q4_2) value.b(getDescriptor());
        receiver.C(0, value2.numberOfAds, getDescriptor());
        receiver.c(getDescriptor());
    }

    // Reads the event; "numberOfAds" is required.
    @Override
    public Object b(io.c decoder) {
        ci.c.r(decoder, "decoder");
        io.a_2 receiver = decoder.b(getDescriptor());
        receiver.m();
        boolean isReading = true;
        int flags2 = 0;
        int index2 = 0;
        // Reads element indices until -1 appears. Index 0 stores the value and sets bit 1. A
        // repeated index 0 overwrites the earlier value, and any other index throws
        // UnknownFieldException.
        while (isReading) {
            int index = receiver.D(getDescriptor());
            if (index == -1) {
                isReading = false;
            } else if (index == 0) {
                index2 = receiver.d(getDescriptor(), 0);
                flags2 |= 1;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        receiver.c(getDescriptor());
        // If bit 1 was never set (for example, flags2 = 0 for an empty structure), ci.c.R is
        // called with the flags and mask 1, and the method ends in an exception without building
        // an event.
        if (1 != (flags2 & 1)) {
            ci.c.R(flags2, 1, descriptor);
            throw null;
        }
        return new PlayerEvent.AdScheduled(index2);
    }
}
