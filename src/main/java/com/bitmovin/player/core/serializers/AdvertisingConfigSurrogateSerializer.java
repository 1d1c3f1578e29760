/*
 * Reads and writes AdvertisingConfigSurrogate as a two-element structure: index 0 "schedule" goes
 * through ScheduleSurrogateSerializer and index 1 "imaUiElements" through the surrogate's
 * childSerializers[1]. The static block builds the single INSTANCE and its descriptor, registering
 * the names in index order. The decode loop, the encode calls and childSerializers all rely on
 * that order, so they must change together.
 */
package com.bitmovin.player.core.serializers;

import com.google.android.gms.internal.cast.o4_2;
import com.google.android.gms.internal.measurement.q4_2;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import app.surrogate.AdvertisingConfigSurrogate;
import app.surrogate.ScheduleSurrogate;
import app.surrogate.ScheduleSurrogateSerializer;

public final class AdvertisingConfigSurrogateSerializer implements jo.e0_2 {
    public static final AdvertisingConfigSurrogateSerializer INSTANCE;
    public static final jo.f1_2 descriptor;

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        // Index 1 is wrapped in o4_2.t and is the element read with l and written with i below,
        // while index 0 uses x and E; keep these pairings matched per index.
        return new kotlinx.serialization.KSerializer[]{ScheduleSurrogateSerializer.INSTANCE, o4_2.t(AdvertisingConfigSurrogate.childSerializers[1])};
    }

    @Override
    public Object b(io.c decoder) {
        ci.c.r(decoder, "decoder");
        jo.f1_2 serialDescriptor = descriptor;
        io.a_2 input = decoder.b(serialDescriptor);
        kotlinx.serialization.KSerializer[] serializers = AdvertisingConfigSurrogate.childSerializers;
        input.m();
        Object schedule = null;
        Object imaUiElements = null;
        int decodeLoop = 1;
        int seenFields = 0;

        // The loop asks D for the next index until it returns -1; each read gets the previous
        // value back, so a repeated index replaces the earlier one.
        while (decodeLoop != 0) {
            int index = input.D(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }

                    imaUiElements = input.l(serialDescriptor, 1, serializers[1], imaUiElements);
                    // Bit value 1 marks schedule and 2 marks imaUiElements; input holding only
                    // imaUiElements ends with seenFields = 2, which goes to the surrogate
                    // constructor.
                    seenFields |= 2;
                } else {
                    schedule = input.x(serialDescriptor, 0, ScheduleSurrogateSerializer.INSTANCE, schedule);
                    seenFields |= 1;
                }
            } else {
                decodeLoop = 0;
            }
        }

        input.c(serialDescriptor);
        return new AdvertisingConfigSurrogate(seenFields, (ScheduleSurrogate) schedule, (List) imaUiElements);
    }

    @Override
    public ho.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void a(io.d_2 encoder, Object value) {
        AdvertisingConfigSurrogate self = (AdvertisingConfigSurrogate) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(self, "value");
        jo.f1_2 serialDescriptor = descriptor;
        io.b_2 output = encoder.b(serialDescriptor);
        AdvertisingConfigSurrogateCompanion companion = AdvertisingConfigSurrogate.Companion;
        q4_2 elementEncoder = q4_2.of(output);
        elementEncoder.E(serialDescriptor, 0, ScheduleSurrogateSerializer.INSTANCE, self.schedule);
        elementEncoder.i(serialDescriptor, 1, AdvertisingConfigSurrogate.childSerializers[1], self.imaUiElements);
        output.c(serialDescriptor);
    }

    @Override
    public void typeParametersSerializers() {
    }

    private AdvertisingConfigSurrogateSerializer() {
    }

    static {
        AdvertisingConfigSurrogateSerializer serializer = new AdvertisingConfigSurrogateSerializer();
        INSTANCE = serializer;
        // The 2 here equals the number of names registered with j below.
        jo.f1_2 serialDescriptor = new jo.f1_2("com.bitmovin.player.json.serializers.AdvertisingConfigSurrogate", serializer, 2);

        serialDescriptor.j("schedule", false);
        serialDescriptor.j("imaUiElements", false);
        descriptor = serialDescriptor;
    }
}
