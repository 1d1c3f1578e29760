/*
 * Carries the data of one impression call together with its serializer. Decoding reads element
 * indices until the end marker and records each index seen as a bit in a mask. It then passes the
 * mask and the values to the first constructor, which enforces the required fields and fills in
 * version and timestamp when they are absent. Encoding writes the fields in the same index order,
 * with conditions for skipping version and timestamp. The pending flag is not part of the
 * serialized form.
 */
package com.bitmovin.player.core.impression;

import ci.c;

import com.google.android.gms.internal.cast.o4_2;
import com.google.android.gms.internal.measurement.q4_2;

import go.i_2;

import ho.g_2;

import io.a_2;
import io.b_2;
import io.d_2;

import app.serialization.e0_2;
import app.serialization.f1_2;
import app.serialization.q1_2;
import app.serialization.r0_2;

import kotlinx.serialization.UnknownFieldException;

@i_2
public final class ImpressionCallData {
    public final String domain;
    public final String key;
    /**
     * This field is not in the descriptor, so it is never encoded, and only the second constructor
     * can set it to true.
     */
    public final boolean pending;
    public final String platform;
    public final Long timestamp;
    public final String type;
    public final String version;
    public static final Companion Companion = new Companion(0);

    /** The serializer, as Kotlin callers ask for it (ImpressionCallData.serializer()). */
    public static go.c<ImpressionCallData> serializer() {
        return ImpressionCallDataSerializer.INSTANCE;
    }

    public static final class ImpressionCallDataSerializer implements e0_2 {
        public static final ImpressionCallDataSerializer INSTANCE = new ImpressionCallDataSerializer();
        public static final f1_2 descriptor;

        static {
            // The order of the j calls fixes each field's index, and the decoder switch, the mask
            // bits, childSerializers and the encoder all rely on it. The second argument is true
            // only for version and timestamp, the two fields that the decoding constructor can
            // default.
            f1_2 serialDescriptor = new f1_2("com.bitmovin.player.core.impression.ImpressionCallData", INSTANCE, 6);
            serialDescriptor.j("version", true);
            serialDescriptor.j("domain", false);
            serialDescriptor.j("key", false);
            serialDescriptor.j("timestamp", true);
            serialDescriptor.j("platform", false);
            serialDescriptor.j("type", false);
            descriptor = serialDescriptor;
        }

        private ImpressionCallDataSerializer() {
        }

        @Override
        public final go.c[] childSerializers() {
            q1_2 stringSerializer = q1_2.a;
            // Entries follow descriptor index order, and index 3, the Long timestamp, is the only
            // one that is not the shared string serializer.
            return new go.c[]{stringSerializer, stringSerializer, stringSerializer, o4_2.t(r0_2.a), stringSerializer, stringSerializer};
        }

        @Override
        public final Object b(io.c decoder) {
            c.r(decoder, "decoder");
            f1_2 serialDescriptor = descriptor;
            a_2 composite = decoder.b(serialDescriptor);
            composite.m();
            String version = null;
            String domain = null;
            String key = null;
            Long timestamp = null;
            String platform = null;
            String type = null;
            boolean readMore = true;
            // Bit 1 << index is set for each element read, so input with every field sets the mask
            // to 63.
            int seen = 0;
            while (readMore) {
                int index = composite.D(serialDescriptor);
                switch (index) {
                    // -1 ends the loop, and any index outside 0 to 5 raises UnknownFieldException.
                    case -1:
                        readMore = false;
                        break;
                    case 0:
                        version = composite.e(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        domain = composite.e(serialDescriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        key = composite.e(serialDescriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        // Unlike the string reads, this call also receives the current timestamp.
                        timestamp = (Long) composite.l(serialDescriptor, 3, r0_2.a, timestamp);
                        seen |= 8;
                        break;
                    case 4:
                        platform = composite.e(serialDescriptor, 4);
                        seen |= 16;
                        break;
                    case 5:
                        type = composite.e(serialDescriptor, 5);
                        seen |= 32;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            composite.c(serialDescriptor);
            return new ImpressionCallData(seen, version, domain, key, timestamp, platform, type);
        }

        @Override
        public final g_2 getDescriptor() {
            return descriptor;
        }

        @Override
        public final void a(d_2 encoder, Object value) {
            c.r(encoder, "encoder");
            c.r(value, "value");
            f1_2 serialDescriptor = descriptor;
            b_2 output = encoder.b(serialDescriptor);
            // Version is written when output.f returns true, or otherwise when c.g on it and
            // "3.57.1" is false. "3.57.1" is also what the decoding constructor fills in for a
            // missing version, so the two must change together.
            boolean f = output.f(serialDescriptor);
            boolean z = f;
            if (!f) {
                z = !c.g(((ImpressionCallData) value).version, "3.57.1");
            }
            if (z) {
                q4_2.of(output).F(serialDescriptor, 0, ((ImpressionCallData) value).version);
            }
            q4_2 stringOutput = q4_2.of(output);
            stringOutput.F(serialDescriptor, 1, ((ImpressionCallData) value).domain);
            stringOutput.F(serialDescriptor, 2, ((ImpressionCallData) value).key);
            boolean f2 = output.f(serialDescriptor);
            Long l = ((ImpressionCallData) value).timestamp;
            // A null timestamp is left out unless output.f returns true, and the decoding
            // constructor maps an absent timestamp back to null.
            if (f2 || l != null) {
                output.i(serialDescriptor, 3, r0_2.a, ((ImpressionCallData) value).timestamp);
            }
            stringOutput.F(serialDescriptor, 4, ((ImpressionCallData) value).platform);
            stringOutput.F(serialDescriptor, 5, ((ImpressionCallData) value).type);
            output.c(serialDescriptor);
        }

        @Override
        public final void typeParametersSerializers() {
        }
    }

    public static final class Companion {
        /**
         * The int argument is ignored and only gives this public constructor a signature distinct
         * from the private one.
         */
        public Companion(int marker) {
            this();
        }

        private Companion() {
        }

        public final go.c serializer() {
            return ImpressionCallDataSerializer.INSTANCE;
        }
    }

    /**
     * Used by the decoder, where 54 is the mask of the required bits for domain, key, platform and
     * type (2 + 4 + 16 + 32). With seen = 54, version becomes "3.57.1" and timestamp null. With
     * seen = 50 (key missing), 54 & 50 is 50, so c.R is called, and the throw null line raises a
     * NullPointerException if c.R returns.
     */
    public ImpressionCallData(int seen, String version, String domain, String key, Long timestamp, String platform, String type) {
        if (54 != (seen & 54)) {
            c.R(seen, 54, ImpressionCallDataSerializer.descriptor);
            throw null;
        }
        this.version = (seen & 1) == 0 ? "3.57.1" : version;
        this.domain = domain;
        this.key = key;
        if ((seen & 8) == 0) {
            this.timestamp = null;
        } else {
            this.timestamp = timestamp;
        }
        this.platform = platform;
        this.type = type;
        // Decoded instances always start with pending false.
        this.pending = false;
    }

    /**
     * Sets every field, pending included, from the arguments, and timestamp is the only reference
     * parameter not passed to c.r.
     */
    public ImpressionCallData(String version, String domain, String key, Long timestamp, String platform, String type, boolean pending) {
        c.r(version, "version");
        c.r(domain, "domain");
        c.r(key, "key");
        c.r(platform, "platform");
        c.r(type, "type");
        this.version = version;
        this.domain = domain;
        this.key = key;
        this.timestamp = timestamp;
        this.platform = platform;
        this.type = type;
        this.pending = pending;
    }
}
