/*
 * Holds three optional strings, status, message and analytics, and converts them to and from a
 * kotlinx.serialization format through the nested Serializer. Encoding writes fields under indices
 * 0 to 2. Decoding reads indices until the end marker and sets one bit for each field it sees, and
 * the bitmask constructor keeps only the marked values, so absent fields end as null. The
 * Companion and the static serializer() return the same Serializer.INSTANCE, and equals and
 * hashCode cover the same three fields.
 */
package com.bitmovin.player.core.licensing;

import com.google.android.gms.internal.cast.o4_2;

import go.i_2;

import app.serialization.e0_2;
import app.serialization.f1_2;
import app.serialization.q1_2;

import kotlinx.serialization.UnknownFieldException;

@i_2
public final class LicenseCallResponse {
    public static final Companion Companion = new Companion(0);

    /** The serializer, as Kotlin callers ask for it (LicenseCallResponse.serializer()). */
    public static go.c<LicenseCallResponse> serializer() {
        return Serializer.INSTANCE;
    }
    public final String status;
    public final String message;
    public final String analytics;

    // Used by the serializer; each bit of seen marks a decoded field.
    public LicenseCallResponse(int seen, String status, String message, String analytics) {
        if ((seen & 0) != 0) {
            ci.c.R(seen, 0, Serializer.descriptor);
            throw null;
        }
        // Bits 1, 2 and 4 map to status, message and analytics; for example, seen 5 keeps status
        // and analytics and sets message to null.
        this.status = (seen & 1) == 0 ? null : status;
        this.message = (seen & 2) == 0 ? null : message;
        this.analytics = (seen & 4) == 0 ? null : analytics;
    }

    @Override
    public final String toString() {
        // The analytics field is printed under the label analyticsKey, so look for that label in
        // logged output.
        return "LicenseCallResponse(status=" + this.status + ", message=" + this.message + ", analyticsKey=" + this.analytics + ')';
    }

    public LicenseCallResponse() {
        // Gives the same result as decoding an empty object, where seen stays 0.
        this.status = null;
        this.message = null;
        this.analytics = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LicenseCallResponse)) {
            return false;
        } else {
            LicenseCallResponse response = (LicenseCallResponse)other;
            // Compares in field order and returns false at the first mismatch.
            if (!ci.c.g(this.status, response.status)) {
                return false;
            } else if (!ci.c.g(this.message, response.message)) {
                return false;
            } else {
                return ci.c.g(this.analytics, response.analytics);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Counts a null field as 0. Example: with status "a" and the other fields null, 97 * 31 =
        // 3007, then 3007 * 31 = 93217, which is the result.
        int result = (this.status == null ? 0 : this.status.hashCode()) * 31;
        result = (result + (this.message == null ? 0 : this.message.hashCode())) * 31;
        return result + (this.analytics == null ? 0 : this.analytics.hashCode());
    }

    public static final class Serializer implements e0_2 {
        public static final Serializer INSTANCE = new Serializer();
        public static final f1_2 descriptor;

        static {
            // The 3 is the number of elements, and the order of the names below matches the
            // indices 0 to 2 used for status, message and analytics in a and b.
            f1_2 serialDescriptor = new f1_2("com.bitmovin.player.core.licensing.LicenseCallResponse", INSTANCE, 3);
            serialDescriptor.j("status", true);
            serialDescriptor.j("message", true);
            serialDescriptor.j("analytics", true);
            descriptor = serialDescriptor;
        }

        private Serializer() {
        }

        @Override
        public final go.c[] childSerializers() {
            q1_2 stringSerializer = q1_2.a;
            return new go.c[]{o4_2.t(stringSerializer), o4_2.t(stringSerializer), o4_2.t(stringSerializer)};
        }

        @Override
        public final ho.g_2 getDescriptor() {
            return descriptor;
        }

        @Override
        public final void a(io.d_2 encoder, Object object) {
            LicenseCallResponse value = (LicenseCallResponse)object;
            f1_2 desc = descriptor;
            io.b_2 output = encoder.b(desc);
            // A null field is skipped unless output.f(desc) returns true; the decoder restores
            // skipped fields as null because their bits stay unset.
            if (output.f(desc) || value.status != null) {
                output.i(desc, 0, q1_2.a, value.status);
            }

            if (output.f(desc) || value.message != null) {
                output.i(desc, 1, q1_2.a, value.message);
            }

            if (output.f(desc) || value.analytics != null) {
                output.i(desc, 2, q1_2.a, value.analytics);
            }

            // Closes the structure opened by encoder.b and must follow every field write.
            output.c(desc);
        }

        @Override
        public final Object b(io.c decoder) {
            f1_2 desc = descriptor;
            io.a_2 input = decoder.b(desc);
            input.m();
            int seen = 0;
            String status = null;
            String message = null;
            String analytics = null;

            while(true) {
                // Loops until input.D returns -1, accepting indices in any order.
                int index = input.D(desc);
                if (index == -1) {
                    input.c(desc);
                    // Example: input holding only message gives seen 2, so status and analytics
                    // stay null.
                    return new LicenseCallResponse(seen, status, message, analytics);
                }

                if (index == 0) {
                    status = (String)input.l(desc, 0, q1_2.a, status);
                    seen |= 1;
                } else if (index == 1) {
                    message = (String)input.l(desc, 1, q1_2.a, message);
                    seen |= 2;
                } else {
                    if (index != 2) {
                        // Any index other than -1 and 0 to 2 stops decoding with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }

                    analytics = (String)input.l(desc, 2, q1_2.a, analytics);
                    seen |= 4;
                }
            }
        }

        @Override
        public final void typeParametersSerializers() {
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final go.c serializer() {
            // Returns the same singleton as the static serializer().
            return Serializer.INSTANCE;
        }

        /**
         * The int argument is not used; the static Companion field calls this with 0.
         */
        public Companion(int marker) {
            this();
        }
    }
}
