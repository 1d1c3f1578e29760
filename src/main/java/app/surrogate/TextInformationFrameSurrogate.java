/*
 * Holds a text information frame as an optional description plus a value, an id and a type string,
 * ready for kotlinx.serialization. The direct constructor rejects null for value, id and type, and
 * the decode constructor requires all four fields. Equality compares the four strings in order,
 * and hashCode mixes them with a multiply-by-31 pattern.
 */
package app.surrogate;

import com.bitmovin.player.core.serializers.TextInformationFrameSurrogateSerializer;
import com.bitmovin.player.core.serializers.TextInformationFrameSurrogateCompanion;

import ci.Intrinsics;
import app.text.TextHelpers;

@go.i_2
public final class TextInformationFrameSurrogate {
    public final String description;
    public final String value;
    public final String id;
    public final String type;

    public TextInformationFrameSurrogate(String description, String value, String id, String type) {
        // description is the one field left unchecked, so it may be null here.
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        this.description = description;
        this.value = value;
        this.id = id;
        this.type = type;
    }

    public static final TextInformationFrameSurrogateCompanion Companion = new TextInformationFrameSurrogateCompanion(0);

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextInformationFrameSurrogate)) {
            return false;
        }
        TextInformationFrameSurrogate other = (TextInformationFrameSurrogate) obj;
        // description is compared with areEqual, so two null descriptions count as equal.
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.description;
        // A null description contributes 0 at the start of the hash, and type is added last
        // without a further multiply.
        return this.type.hashCode() + androidx.core.app.g_2.c(this.id, androidx.core.app.g_2.c(this.value, (str == null ? 0 : str.hashCode()) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("TextInformationFrameSurrogate(description=");
        sb2.append(this.description);
        sb2.append(", value=");
        sb2.append(this.value);
        sb2.append(", id=");
        sb2.append(this.id);
        sb2.append(", type=");
        return TextHelpers.appendStringAndChar(sb2, this.type, ')');
    }

    // Deserialization constructor: each bit of presenceMask marks a field read from the input.
    public TextInformationFrameSurrogate(int presenceMask, String description, String value, String id, String type) {
        // 15 is bits 0 to 3, one per field. A mask of 14 lacks the description bit and fails, even
        // though description may be null.
        if (15 != (presenceMask & 15)) {
            TextInformationFrameSurrogateSerializer.INSTANCE.getClass();
            Intrinsics.throwMissingFieldException(presenceMask, 15, TextInformationFrameSurrogateSerializer.descriptor);
            throw null;
        } else {
            this.description = description;
            this.value = value;
            this.id = id;
            this.type = type;
        }
    }
}
