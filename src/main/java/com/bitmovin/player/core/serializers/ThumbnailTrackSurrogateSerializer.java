/*
 * Maps ThumbnailTrackSurrogate to and from a three-element structure: url at index 0, id at 1 and
 * default at 2. The writer always emits url and emits id and default only when they are non-null.
 * The reader accepts the elements in any order, records each in a seenMask bit and passes the mask
 * with the values to the surrogate constructor.
 */
package com.bitmovin.player.core.serializers;

import com.google.android.gms.internal.cast.o4_2;

import kotlinx.serialization.UnknownFieldException;
import app.surrogate.ThumbnailTrackSurrogate;

public final class ThumbnailTrackSurrogateSerializer implements jo.e0_2 {
    public static final ThumbnailTrackSurrogateSerializer INSTANCE = new ThumbnailTrackSurrogateSerializer();
    public static final jo.f1_2 descriptor;

    static {
        // Element order here fixes the indices used by the writer, the reader and
        // childSerializers. url is registered with false, while id and default use true.
        jo.f1_2 serialClassDesc = new jo.f1_2("com.bitmovin.player.json.serializers.ThumbnailTrackSurrogate", INSTANCE, 3);
        serialClassDesc.j("url", false);
        serialClassDesc.j("id", true);
        serialClassDesc.j("default", true);
        descriptor = serialClassDesc;
    }

    private ThumbnailTrackSurrogateSerializer() {
    }

    @Override
    public final ho.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void a(io.d_2 encoder, Object value) {
        ThumbnailTrackSurrogate surrogate = (ThumbnailTrackSurrogate) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(surrogate, "value");
        jo.f1_2 descriptor2 = descriptor;
        io.b_2 beginStructure = encoder.b(descriptor2);
        ThumbnailTrackSurrogateCompanion companion = ThumbnailTrackSurrogate.Companion;
        // url is written without a null check.
        beginStructure.i(descriptor2, 0, jo.q1_2.a, surrogate.url);
        if (surrogate.id != null) {
            beginStructure.i(descriptor2, 1, jo.q1_2.a, surrogate.id);
        }
        // isDefault is a nullable Boolean; when it is null the element is left out rather than
        // written as false.
        if (surrogate.isDefault != null) {
            beginStructure.i(descriptor2, 2, jo.g_2.a, surrogate.isDefault);
        }
        beginStructure.c(descriptor2);
    }

    @Override
    public final void typeParametersSerializers() {
    }

    @Override
    public final Object b(io.c decoder) {
        ci.c.r(decoder, "decoder");
        jo.f1_2 descriptor2 = descriptor;
        io.a_2 beginStructure = decoder.b(descriptor2);
        beginStructure.m();
        String id = null;
        String url = null;
        Boolean isDefault = null;
        // Bits are url 1, id 2 and default 4; for example, input with url and default yields
        // seenMask 5.
        int seenMask = 0;
        boolean decoding = true;
        while (decoding) {
            int index = beginStructure.D(descriptor2);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                url = (String) beginStructure.l(descriptor2, 0, jo.q1_2.a, url);
                seenMask |= 1;
            } else if (index == 1) {
                id = (String) beginStructure.l(descriptor2, 1, jo.q1_2.a, id);
                seenMask |= 2;
            } else if (index == 2) {
                isDefault = (Boolean) beginStructure.l(descriptor2, 2, jo.g_2.a, isDefault);
                seenMask |= 4;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        beginStructure.c(descriptor2);
        return new ThumbnailTrackSurrogate(seenMask, url, id, isDefault);
    }

    @Override
    public final go.c[] childSerializers() {
        jo.q1_2 stringSerializer = jo.q1_2.a;
        // One entry per index in descriptor order; each is the o4_2.t form that matches the l
        // calls in the reader.
        return new go.c[]{o4_2.t(stringSerializer), o4_2.t(stringSerializer), o4_2.t(jo.g_2.a)};
    }
}
