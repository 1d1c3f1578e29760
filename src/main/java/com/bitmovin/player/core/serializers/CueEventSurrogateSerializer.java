/*
 * Reads and writes CueEventSurrogate as six elements: start, end, optional text, html and image,
 * and vtt. Indices 0 to 5 tie together the descriptor, childSerializers, the writes in a and the
 * switch in b, so adding or moving an element means changing all four. Decoding hands the
 * constructor a bit mask of the elements read, with unread ones left at 0 or null.
 */
package com.bitmovin.player.core.serializers;

import android.graphics.Bitmap;

import com.bitmovin.player.media.subtitle.vtt.VttProperties;
import com.google.android.gms.internal.measurement.q4_2;

import app.surrogate.CueEventSurrogate;

import kotlinx.serialization.UnknownFieldException;

public final class CueEventSurrogateSerializer implements jo.e0_2 {
    public static final CueEventSurrogateSerializer INSTANCE = new CueEventSurrogateSerializer();
    public static final jo.f1_2 descriptor;

    @Override
    public final go.c[] childSerializers() {
        // Entries follow element order; only indices 2, 3 and 4, the ones read with input.l, are
        // wrapped by o4_2.t, while 4 and 5 reuse the serializers CueEventSurrogate publishes.
        return new go.c[]{jo.w_2.a, jo.w_2.a, com.google.android.gms.internal.cast.o4_2.t(jo.q1_2.a), com.google.android.gms.internal.cast.o4_2.t(jo.q1_2.a), com.google.android.gms.internal.cast.o4_2.t(CueEventSurrogate.childSerializers[4]), CueEventSurrogate.childSerializers[5]};
    }

    @Override
    public final void typeParametersSerializers() {
    }

    static {
        jo.f1_2 $stubDescriptor = new jo.f1_2("com.bitmovin.player.json.serializers.CueEventSurrogate", INSTANCE, 6);
        $stubDescriptor.j("start", false);
        $stubDescriptor.j("end", false);
        $stubDescriptor.j("text", true);
        $stubDescriptor.j("html", true);
        $stubDescriptor.j("image", true);
        $stubDescriptor.j("vtt", false);
        descriptor = $stubDescriptor;
    }

    private CueEventSurrogateSerializer() {}

    @Override
    public final ho.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void a(io.d_2 encoder, Object value) {
        ci.c.r(encoder, "encoder");
        ci.c.r((CueEventSurrogate) value, "value");
        jo.f1_2 serialDesc = descriptor;
        io.b_2 output = encoder.b(serialDesc);
        q4_2 elementOutput = q4_2.of(output);
        CueEventSurrogate self = (CueEventSurrogate) value;
        q4_2 output2 = elementOutput;
        output2.y(serialDesc, 0, self.start);
        output2.y(serialDesc, 1, self.end);
        // text, html and image are written only when non-null, matching the true flag they carry
        // in the descriptor.
        if (self.text != null) {
            output2.i(serialDesc, 2, jo.q1_2.a, self.text);
        }
        if (self.html != null) {
            output2.i(serialDesc, 3, jo.q1_2.a, self.html);
        }
        if (self.image != null) {
            output2.i(serialDesc, 4, CueEventSurrogate.childSerializers[4], self.image);
        }
        // vtt is always written, with E here and input.x when reading, while the nullable elements
        // use i and l.
        output2.E(serialDesc, 5, CueEventSurrogate.childSerializers[5], self.vtt);
        output.c(serialDesc);
    }

    @Override
    public final Object b(io.c decoder) {
        ci.c.r(decoder, "decoder");
        jo.f1_2 serialDesc = descriptor;
        io.a_2 input = decoder.b(serialDesc);
        go.c[] childSerializers = CueEventSurrogate.childSerializers;
        input.m();
        double d = 0;
        double d2 = 0;
        String str = null;
        String str2 = null;
        Bitmap bitmap = null;
        VttProperties vttProperties = null;
        boolean finished = true;
        int encbits = 0;
        while (finished) {
            int index = input.D(serialDesc);
            // Elements may arrive in any order; each case sets one bit, index n giving 1 << n, and
            // an index above 5 throws.
            switch (index) {
                case -1:
                    finished = false;
                    break;
                case 0:
                    d = input.n(serialDesc, 0);
                    encbits |= 1;
                    break;
                case 1:
                    d2 = input.n(serialDesc, 1);
                    encbits |= 2;
                    break;
                case 2:
                    str = (String) input.l(serialDesc, 2, jo.q1_2.a, str);
                    encbits |= 4;
                    break;
                case 3:
                    str2 = (String) input.l(serialDesc, 3, jo.q1_2.a, str2);
                    encbits |= 8;
                    break;
                case 4:
                    bitmap = (Bitmap) input.l(serialDesc, 4, (go.c) childSerializers[4], bitmap);
                    encbits |= 16;
                    break;
                case 5:
                    vttProperties = (VttProperties) input.x(serialDesc, 5, childSerializers[5], vttProperties);
                    encbits |= 32;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.c(serialDesc);
        // For input holding only start, end, text and vtt, encbits is 1 | 2 | 4 | 32 = 39, and
        // html and image stay null.
        return new CueEventSurrogate(encbits, d, d2, str, str2, bitmap, vttProperties);
    }
}
