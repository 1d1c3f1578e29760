/*
 * Carries an owner string, a private data byte array, an id and a type as a serializable value.
 * The public constructor takes them in the order owner, id, type, data. The mask constructor,
 * hashing and toString use the order owner, data, id, type.
 */
package app.surrogate;

import com.bitmovin.player.core.serializers.PrivFrameSurrogateSerializer;
import com.bitmovin.player.core.serializers.PrivFrameSurrogateCompanion;
import app.text.TextHelpers;

import java.util.Arrays;

@go.i_2
public final class PrivFrameSurrogate {
    public static final PrivFrameSurrogateCompanion Companion = new PrivFrameSurrogateCompanion(0);
    public final String id;
    public final byte[] privateData;
    public final String owner;
    public final String type;

    /**
     * privateData comes last here, unlike in the field order. The array is stored as passed, not
     * copied, so later writes to it change hashCode and toString.
     */
    public PrivFrameSurrogate(String owner, String id, String type, byte[] privateData) {
        ci.c.r(owner, "owner");
        ci.c.r(privateData, "privateData");
        ci.c.r(id, "id");
        ci.c.r(type, "type");
        this.owner = owner;
        this.privateData = privateData;
        this.id = id;
        this.type = type;
    }

    public /* synthetic */ PrivFrameSurrogate(int mask, String owner, byte[] privateData, String id, String type) {
        // Mask 15 is binary 1111, one bit per field, so all four must be present.
        if (15 != (mask & 15)) {
            PrivFrameSurrogateSerializer.INSTANCE.getClass();
            ci.c.R(mask, 15, PrivFrameSurrogateSerializer.descriptor);
            throw null;
        }
        this.owner = owner;
        this.privateData = privateData;
        this.id = id;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrivFrameSurrogate)) {
            return false;
        }
        PrivFrameSurrogate privFrameSurrogate = (PrivFrameSurrogate) obj;
        return ci.c.g(this.owner, privFrameSurrogate.owner) && ci.c.g(this.privateData, privFrameSurrogate.privateData) && ci.c.g(this.id, privFrameSurrogate.id) && ci.c.g(this.type, privFrameSurrogate.type);
    }

    @Override
    public final int hashCode() {
        // The array enters the hash by content through Arrays.hashCode, combined as (owner hash ×
        // 31 + array hash) × 31 before id and type are folded in.
        return this.type.hashCode() + androidx.core.app.g_2.c(this.id, (Arrays.hashCode(this.privateData) + (this.owner.hashCode() * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the bytes as numbers, e.g. privateData=[1, 2].
        return TextHelpers.appendStringAndChar(new StringBuilder("PrivFrameSurrogate(owner=").append(this.owner).append(", privateData=").append(Arrays.toString(this.privateData)).append(", id=").append(this.id).append(", type="), this.type, ')');
    }
}
