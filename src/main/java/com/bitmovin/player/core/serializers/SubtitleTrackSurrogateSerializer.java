/*
 * Reads and writes SubtitleTrackSurrogate as an eight-element structure whose indices 0 to 7 are
 * lang, mimeType, isForced, url, label, id, default and roles. The static block creates INSTANCE
 * and registers those names in index order. childSerializers, the decode switch and the encode
 * calls all address elements by the same indices, so a field that is added or moved must change in
 * all four places together.
 */
package com.bitmovin.player.core.serializers;

import com.google.android.gms.internal.cast.o4_2;
import com.google.android.gms.internal.measurement.q4_2;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import app.surrogate.SubtitleTrackSurrogate;

public final class SubtitleTrackSurrogateSerializer implements jo.e0_2 {
    public static final SubtitleTrackSurrogateSerializer INSTANCE;
    public static final jo.f1_2 descriptor;

    @Override
    public go.c[] childSerializers() {
        go.c[] serializers = SubtitleTrackSurrogate.serializers;
        // The strings at 0, 1, 3 and 4 are wrapped in o4_2.t and match the l reads and i writes
        // below. Index 5 uses jo.q1_2.a unwrapped and is read with e and written with F. The two
        // booleans use jo.g_2.a, and roles comes from SubtitleTrackSurrogate.serializers[7].
        return new go.c[]{o4_2.t(jo.q1_2.a), o4_2.t(jo.q1_2.a), jo.g_2.a, o4_2.t(jo.q1_2.a), o4_2.t(jo.q1_2.a), jo.q1_2.a, jo.g_2.a, serializers[7]};
    }

    @Override
    public Object b(io.c decoder) {
        ci.c.r(decoder, "decoder");
        jo.f1_2 serialDescriptor = descriptor;
        io.a_2 input = decoder.b(serialDescriptor);
        go.c[] serializers = SubtitleTrackSurrogate.serializers;
        input.m();
        Object lang = null;
        Object mimeType = null;
        // Booleans start as false and objects as null, and those are the values that reach the
        // constructor for any element absent from the input.
        boolean isForced = false;
        Object url = null;
        Object label = null;
        Object trackId = null;
        boolean isDefault = false;
        Object roles = null;
        int decodeLoop = 1;
        // Each index i sets bit value 2^i; for example, input holding only lang, default and roles
        // gives 1 + 64 + 128 = 193.
        int seenFields = 0;

        while (decodeLoop != 0) {
            int index = input.D(serialDescriptor);
            switch (index) {
                case -1:
                    decodeLoop = 0;
                    break;
                case 0:
                    lang = input.l(serialDescriptor, 0, jo.q1_2.a, lang);
                    seenFields |= 1;
                    break;
                case 1:
                    mimeType = input.l(serialDescriptor, 1, jo.q1_2.a, mimeType);
                    seenFields |= 2;
                    break;
                case 2:
                    isForced = input.z(serialDescriptor, 2);
                    seenFields |= 4;
                    break;
                case 3:
                    url = input.l(serialDescriptor, 3, jo.q1_2.a, url);
                    seenFields |= 8;
                    break;
                case 4:
                    label = input.l(serialDescriptor, 4, jo.q1_2.a, label);
                    seenFields |= 16;
                    break;
                case 5:
                    trackId = input.e(serialDescriptor, 5);
                    seenFields |= 32;
                    break;
                case 6:
                    isDefault = input.z(serialDescriptor, 6);
                    seenFields |= 64;
                    break;
                case 7:
                    // roles is read with x and gets its previous value back, as the l reads do, so
                    // a repeated element replaces the earlier one.
                    roles = input.x(serialDescriptor, 7, serializers[7], roles);
                    seenFields |= 128;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        input.c(serialDescriptor);
        return new SubtitleTrackSurrogate(seenFields, (String) lang, (String) mimeType, isForced, (String) url, (String) label, (String) trackId, isDefault, (List) roles);
    }

    @Override
    public ho.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void a(io.d_2 encoder, Object value) {
        SubtitleTrackSurrogate self = (SubtitleTrackSurrogate) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(self, "value");
        jo.f1_2 serialDescriptor = descriptor;
        io.b_2 output = encoder.b(serialDescriptor);
        SubtitleTrackSurrogateCompanion companion = SubtitleTrackSurrogate.Companion;
        output.i(serialDescriptor, 0, jo.q1_2.a, self.lang);
        output.i(serialDescriptor, 1, jo.q1_2.a, self.mimeType);
        // q4_2.of wraps the same output, and writes through output or elementEncoder happen in
        // strict index order from 0 to 7.
        q4_2 elementEncoder = q4_2.of(output);
        elementEncoder.x(serialDescriptor, 2, self.isForced);
        output.i(serialDescriptor, 3, jo.q1_2.a, self.url);
        output.i(serialDescriptor, 4, jo.q1_2.a, self.label);
        elementEncoder.F(serialDescriptor, 5, self.trackId);
        elementEncoder.x(serialDescriptor, 6, self.isDefault);
        elementEncoder.E(serialDescriptor, 7, SubtitleTrackSurrogate.serializers[7], self.roles);
        output.c(serialDescriptor);
    }

    @Override
    public void typeParametersSerializers() {
    }

    private SubtitleTrackSurrogateSerializer() {
    }

    static {
        SubtitleTrackSurrogateSerializer serializer = new SubtitleTrackSurrogateSerializer();
        INSTANCE = serializer;
        // The count 8 equals the number of j calls below.
        jo.f1_2 serialDescriptor = new jo.f1_2("com.bitmovin.player.json.serializers.SubtitleTrackSurrogate", serializer, 8);

        serialDescriptor.j("lang", false);
        serialDescriptor.j("mimeType", false);
        serialDescriptor.j("isForced", false);
        serialDescriptor.j("url", false);
        serialDescriptor.j("label", false);
        serialDescriptor.j("id", false);
        // The name registered for index 6 is "default", while the surrogate field written there is
        // isDefault.
        serialDescriptor.j("default", false);
        serialDescriptor.j("roles", false);
        descriptor = serialDescriptor;
    }
}
