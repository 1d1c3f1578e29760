/*
 * Holds four optional strings, domain, key, version and customData, and converts them to and from
 * a kotlinx.serialization format through the nested Serializer. Encoding writes each field under
 * its index 0 to 3. Decoding reads indices in any order until the end marker and records each one
 * in a bitmask, and the bitmask constructor then keeps only the marked values, so any field absent
 * from the input ends as null. The Companion and the static serializer() both hand out the one
 * Serializer.INSTANCE, and equals and hashCode use the same four fields.
 */
package com.bitmovin.player.core.licensing;

import com.google.android.gms.internal.cast.o4_2;

import go.i_2;

import app.serialization.e0_2;
import app.serialization.f1_2;
import app.serialization.q1_2;

import kotlinx.serialization.UnknownFieldException;

@i_2
public final class LicenseCallData {
    public static final Companion Companion = new Companion(0);

    /** The serializer, as Kotlin callers ask for it (LicenseCallData.serializer()). */
    public static go.c<LicenseCallData> serializer() {
        return Serializer.INSTANCE;
    }
    /**
     * All four fields are final and may be null; null means the field was absent when decoded, or
     * its mask bit was set.
     */
    public final String domain;
    public final String key;
    public final String version;
    public final String customData;

    public LicenseCallData() {
        // Mask 15 is binary 1111, so every argument is replaced with null and all four fields end
        // as null.
        this((String)null, (String)null, (String)null, 15);
    }

    @Override
    public final String toString() {
        return "LicenseCallData(domain=" + this.domain + ", key=" + this.key + ", version=" + this.version + ", customData=" + this.customData + ')';
    }

    // Used by the serializer; each bit of seen marks a decoded field.
    public LicenseCallData(int seen, String domain, String key, String version, String customData) {
        if ((seen & 0) != 0) {
            ci.c.R(seen, 0, Serializer.descriptor);
            throw null;
        }
        // Bits 1, 2, 4 and 8 map to domain, key, version and customData; for example, seen 6 (bits
        // 2 and 4) keeps key and version and sets domain and customData to null even if values
        // were passed.
        this.domain = (seen & 1) == 0 ? null : domain;
        this.key = (seen & 2) == 0 ? null : key;
        this.version = (seen & 4) == 0 ? null : version;
        this.customData = (seen & 8) == 0 ? null : customData;
    }

    // Each set bit of mask replaces the matching argument with null.
    public LicenseCallData(String domain, String key, String version, int mask) {
        this.domain = (mask & 1) != 0 ? null : domain;
        this.key = (mask & 2) != 0 ? null : key;
        this.version = (mask & 4) != 0 ? null : version;
        // customData ignores the mask and is always null here, so only the bitmask constructor
        // used by the serializer can set it.
        this.customData = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LicenseCallData)) {
            return false;
        } else {
            LicenseCallData data = (LicenseCallData)other;
            // Compares in field order and returns false at the first mismatch; these are the same
            // four fields that hashCode combines.
            if (!ci.c.g(this.domain, data.domain)) {
                return false;
            } else if (!ci.c.g(this.key, data.key)) {
                return false;
            } else if (!ci.c.g(this.version, data.version)) {
                return false;
            } else {
                return ci.c.g(this.customData, data.customData);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the hashes with a multiplier of 31 and counts a null field as 0, so an instance
        // with all four fields null hashes to 0.
        int result = (this.domain == null ? 0 : this.domain.hashCode()) * 31;
        result = (result + (this.key == null ? 0 : this.key.hashCode())) * 31;
        result = (result + (this.version == null ? 0 : this.version.hashCode())) * 31;
        return result + (this.customData == null ? 0 : this.customData.hashCode());
    }

    public static final class Serializer implements e0_2 {
        public static final Serializer INSTANCE = new Serializer();
        public static final f1_2 descriptor;

        static {
            // The 4 is the number of elements, and the order of the names below matches the
            // indices 0 to 3 that a and b use for domain, key, version and customData.
            f1_2 serialDescriptor = new f1_2("com.bitmovin.player.core.licensing.LicenseCallData", INSTANCE, 4);
            serialDescriptor.j("domain", true);
            serialDescriptor.j("key", true);
            serialDescriptor.j("version", true);
            serialDescriptor.j("customData", true);
            descriptor = serialDescriptor;
        }

        private Serializer() {
        }

        @Override
        public final go.c[] childSerializers() {
            q1_2 stringSerializer = q1_2.a;
            // Returns one entry per field, in the same index order as the descriptor.
            return new go.c[]{o4_2.t(stringSerializer), o4_2.t(stringSerializer), o4_2.t(stringSerializer), o4_2.t(stringSerializer)};
        }

        @Override
        public final ho.g_2 getDescriptor() {
            return descriptor;
        }

        @Override
        public final void a(io.d_2 encoder, Object object) {
            LicenseCallData value = (LicenseCallData)object;
            f1_2 desc = descriptor;
            io.b_2 output = encoder.b(desc);
            // A null field is skipped unless output.f(desc) returns true, so by default only
            // non-null fields are written, and the decoder restores skipped ones as null through
            // its seen bits.
            if (output.f(desc) || value.domain != null) {
                output.i(desc, 0, q1_2.a, value.domain);
            }

            if (output.f(desc) || value.key != null) {
                output.i(desc, 1, q1_2.a, value.key);
            }

            if (output.f(desc) || value.version != null) {
                output.i(desc, 2, q1_2.a, value.version);
            }

            if (output.f(desc) || value.customData != null) {
                output.i(desc, 3, q1_2.a, value.customData);
            }

            // Closes the structure opened by encoder.b and must come after every field write.
            output.c(desc);
        }

        @Override
        public final Object b(io.c decoder) {
            f1_2 desc = descriptor;
            io.a_2 input = decoder.b(desc);
            input.m();
            int seen = 0;
            String domain = null;
            String key = null;
            String version = null;
            String customData = null;

            // Loops until input.D returns -1, and indices may arrive in any order; a repeated
            // index passes the earlier value as the last argument and sets the same bit again.
            while(true) {
                int index = input.D(desc);
                if (index == -1) {
                    input.c(desc);
                    // Example: input holding only key and version gives seen 2 | 4 = 6, so the
                    // constructor leaves domain and customData null.
                    return new LicenseCallData(seen, domain, key, version, customData);
                }

                if (index == 0) {
                    domain = (String)input.l(desc, 0, q1_2.a, domain);
                    seen |= 1;
                } else if (index == 1) {
                    key = (String)input.l(desc, 1, q1_2.a, key);
                    seen |= 2;
                } else if (index == 2) {
                    version = (String)input.l(desc, 2, q1_2.a, version);
                    seen |= 4;
                } else {
                    if (index != 3) {
                        // Any index other than -1 and 0 to 3 stops decoding with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }

                    customData = (String)input.l(desc, 3, q1_2.a, customData);
                    seen |= 8;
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
