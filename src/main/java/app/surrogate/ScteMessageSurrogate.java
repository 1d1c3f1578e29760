/*
 * Holds a key, an optional value and a type tag for a SCTE message in serializable form. The
 * direct constructor refuses a null key or type, and the decode constructor requires all three
 * fields. equals, hashCode and toString follow the field order key, value, type.
 */
package app.surrogate;

import com.bitmovin.player.core.serializers.ScteMessageSurrogateSerializer;
import com.bitmovin.player.core.serializers.ScteMessageSurrogateCompanion;

import ci.Intrinsics;
import app.text.TextHelpers;

@go.i_2
public final class ScteMessageSurrogate {
    public final String key;
    public final String value;
    public final String type;

    public ScteMessageSurrogate(String key, String value, String type) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(type, "type");
        this.key = key;
        // value is stored without a null check and may be null.
        this.value = value;
        this.type = type;
    }

    public static final ScteMessageSurrogateCompanion Companion = new ScteMessageSurrogateCompanion(0);

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScteMessageSurrogate)) {
            return false;
        }
        ScteMessageSurrogate other = (ScteMessageSurrogate) obj;
        if (!Intrinsics.areEqual(this.key, other.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For key "a", a null value and type "b", the hash is ("a".hashCode() * 31 + 0) * 31 +
        // "b".hashCode() = 97 * 31 * 31 + 98 = 93315.
        int hashCode = this.key.hashCode() * 31;
        String str = this.value;
        return this.type.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ScteMessageSurrogate(key=");
        sb2.append(this.key);
        sb2.append(", value=");
        sb2.append(this.value);
        sb2.append(", type=");
        return TextHelpers.appendStringAndChar(sb2, this.type, ')');
    }

    // Deserialization constructor: each bit of presenceMask marks a field read from the input.
    public ScteMessageSurrogate(int presenceMask, String key, String value, String type) {
        // 7 sets bits 0 to 2 for key, value and type. A mask of 5 is missing the value bit and
        // makes decoding fail.
        if (7 != (presenceMask & 7)) {
            ScteMessageSurrogateSerializer.instance.getClass();
            Intrinsics.throwMissingFieldException(presenceMask, 7, ScteMessageSurrogateSerializer.descriptor);
            throw null;
        } else {
            this.key = key;
            this.value = value;
            this.type = type;
        }
    }
}
