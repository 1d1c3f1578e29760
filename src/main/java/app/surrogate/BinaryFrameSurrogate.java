/*
 * Holds an immutable byte payload with an id and a type, built either directly or by a serializer.
 * The direct constructor rejects null for every argument, while the serializer constructor only
 * checks a bitmask of the fields it read and then stores the values as given. equals, hashCode and
 * toString each use all three fields.
 */
package app.surrogate;

import com.bitmovin.player.core.v0.s0$a;
import com.bitmovin.player.core.v0.s0$b;

import app.text.TextHelpers;
import checks.RuntimeChecks;

import java.util.Arrays;

@go.i_2
public final class BinaryFrameSurrogate {
    public static final s0$b Companion = new s0$b(0);
    public final byte[] data;
    public final String id;
    public final String type;

    // Deserialization constructor; every one of the three fields must have been read.
    public BinaryFrameSurrogate(int seenFields, byte[] data, String id, String type) {
        // Bits 1, 2 and 4 each mark one field as read, so 7 means all three were read; a mask of 5
        // gives 5 & 7 = 5, and construction fails.
        if ((seenFields & 7) != 7) {
            s0$a.a.getClass();
            RuntimeChecks.throwMissingFields(seenFields, 7, s0$a.b);
            // If throwMissingFields returns, this throws a NullPointerException, so no instance is
            // built with unread fields.
            throw null;
        }
        this.data = data;
        this.id = id;
        this.type = type;
    }

    public BinaryFrameSurrogate(byte[] data, String id, String type) {
        RuntimeChecks.checkNotNullArgument(data, "data");
        RuntimeChecks.checkNotNullArgument(id, "id");
        RuntimeChecks.checkNotNullArgument(type, "type");
        this.data = data;
        this.id = id;
        this.type = type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BinaryFrameSurrogate)) {
            return false;
        }
        BinaryFrameSurrogate other = (BinaryFrameSurrogate) obj;
        byte[] data = other.data;
        if (!RuntimeChecks.isEqual(this.data, data)) {
            return false;
        }
        if (!RuntimeChecks.isEqual(this.id, other.id)) {
            return false;
        }
        return RuntimeChecks.isEqual(this.type, other.type);
    }

    public final int hashCode() {
        // Arrays.hashCode hashes the bytes' content, so two arrays holding the same bytes
        // contribute the same value.
        return this.type.hashCode() + androidx.core.app.g_2.c(this.id, Arrays.hashCode(this.data) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BinaryFrameSurrogate(data=");
        sb.append(Arrays.toString(this.data));
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", type=");
        return TextHelpers.appendWithSuffix(sb, this.type, ')');
    }
}
