/*
 * Encodes and decodes AudioTrackSurrogate as a structure of six elements: url, label, id, default,
 * lang and roles, at indices 0 to 5. The static descriptor, childSerializers, a and b must all
 * keep that index order. The url, label and lang elements use o4_2.t applied to the string
 * serializer, id uses the plain string serializer, default uses a boolean, and roles uses the
 * surrogate's own child serializer at position 5. Decoding collects whichever elements appear and
 * passes the seen-element mask to the surrogate constructor without checking it here.
 */
package com.bitmovin.player.core.serializers;

import app.surrogate.AudioTrackSurrogate;
import com.google.android.gms.internal.measurement.q4_2;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

public final class AudioTrackSurrogateSerializer implements jo.e0_2 {
    public static final AudioTrackSurrogateSerializer INSTANCE = new AudioTrackSurrogateSerializer();
    public static final jo.f1_2 descriptor;

    static {
        // These names are the element keys. The order of the j calls must match the indices 0 to 5
        // that a and b use, and every element is registered with false.
        jo.f1_2 serialDescription = new jo.f1_2("com.bitmovin.player.json.serializers.AudioTrackSurrogate", INSTANCE, 6);
        serialDescription.j("url", false);
        serialDescription.j("label", false);
        serialDescription.j("id", false);
        serialDescription.j("default", false);
        serialDescription.j("lang", false);
        serialDescription.j("roles", false);
        descriptor = serialDescription;
    }

    private AudioTrackSurrogateSerializer() {
    }

    @Override
    public ho.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void typeParametersSerializers() {
    }

    @Override
    public go.c[] childSerializers() {
        // Position 5 comes from the surrogate's own array, so roles use the same serializer here
        // as in a and b.
        go.c[] childSerializers = AudioTrackSurrogate.childSerializers;
        jo.q1_2 stringSerializer = jo.q1_2.a;
        // The array order follows the element indices: 0 url, 1 label, 2 id, 3 default, 4 lang, 5
        // roles.
        return new go.c[]{com.google.android.gms.internal.cast.o4_2.t(stringSerializer), com.google.android.gms.internal.cast.o4_2.t(stringSerializer), stringSerializer, jo.g_2.a, com.google.android.gms.internal.cast.o4_2.t(stringSerializer), childSerializers[5]};
    }

    // Writes the six surrogate elements in declaration order.
    @Override
    public void a(io.d_2 value, Object obj) {
        AudioTrackSurrogate value2 = (AudioTrackSurrogate) obj;
        ci.c.r(value, "encoder");
        ci.c.r(value2, "value");
        io.b_2 receiver = value.b(getDescriptor());
        ho.g_2 descriptor = getDescriptor();
        jo.q1_2 stringSerializer = jo.q1_2.a;
        receiver.i(descriptor, 0, stringSerializer, value2.url);
        receiver.i(getDescriptor(), 1, stringSerializer, value2.label);
        // The id, default and roles elements are written through q4_2.of(receiver), while url,
        // label and lang go through receiver.i with the string serializer.
        q4_2 encoder = q4_2.of(receiver);
        encoder.F(getDescriptor(), 2, value2.id);
        encoder.x(getDescriptor(), 3, value2.isDefault);
        receiver.i(getDescriptor(), 4, stringSerializer, value2.lang);
        encoder.E(getDescriptor(), 5, AudioTrackSurrogate.childSerializers[5], value2.roles);
        receiver.c(getDescriptor());
    }

    // Reads the surrogate; the seen-element flags go to its constructor.
    @Override
    public Object b(io.c decoder) {
        ci.c.r(decoder, "decoder");
        io.a_2 receiver = decoder.b(getDescriptor());
        go.c[] childSerializers = AudioTrackSurrogate.childSerializers;
        receiver.m();
        boolean isReading = true;
        // The locals start as null or false. An element that never appears keeps that starting
        // value, and its bit in flags2 stays clear.
        boolean isDefault = false;
        String url = null;
        String label = null;
        String id = null;
        String lang = null;
        List roles = null;
        int flags2 = 0;
        while (isReading) {
            int index = receiver.D(getDescriptor());
            // Each index sets its own bit: 1 url, 2 label, 4 id, 8 default, 16 lang, 32 roles. For
            // example, input with only url and id gives flags2 = 1 | 4 = 5. An index outside 0 to
            // 5 throws UnknownFieldException.
            switch (index) {
                case -1:
                    isReading = false;
                    break;
                case 0:
                    // The current value is passed back into l, so a repeated element is read with
                    // the earlier value available.
                    url = (String) receiver.l(getDescriptor(), 0, jo.q1_2.a, url);
                    flags2 |= 1;
                    break;
                case 1:
                    label = (String) receiver.l(getDescriptor(), 1, jo.q1_2.a, label);
                    flags2 |= 2;
                    break;
                case 2:
                    id = receiver.e(getDescriptor(), 2);
                    flags2 |= 4;
                    break;
                case 3:
                    isDefault = receiver.z(getDescriptor(), 3);
                    flags2 |= 8;
                    break;
                case 4:
                    lang = (String) receiver.l(getDescriptor(), 4, jo.q1_2.a, lang);
                    flags2 |= 16;
                    break;
                case 5:
                    roles = (List) receiver.x(getDescriptor(), 5, childSerializers[5], roles);
                    flags2 |= 32;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        receiver.c(getDescriptor());
        return new AudioTrackSurrogate(flags2, url, label, id, isDefault, lang, roles);
    }
}
