/*
 * Stores one HTTP header as a name and value pair, both nullable, for serialization. Equality and
 * hashing treat null as a value of its own, and the string form carries the label HttpHeader
 * rather than the class name.
 */
package app.surrogate;

import com.bitmovin.player.core.serializers.HttpHeaderSerializer;
import com.bitmovin.player.core.serializers.HttpHeaderCompanion;

import ci.Intrinsics;
import app.text.TextHelpers;

@go.Serializable
public final class HttpHeaderSurrogate {
    public final String name;
    public final String value;

    public HttpHeaderSurrogate(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public static final int EMPTY_INDEX = 0;

    public static final HttpHeaderCompanion Companion = new HttpHeaderCompanion(0);

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HttpHeaderSurrogate)) {
            return false;
        }
        HttpHeaderSurrogate other = (HttpHeaderSurrogate) obj;
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.name;
        // A null name or value contributes 0, so a header with both fields null hashes to 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.value;
        return hashCode + (str2 == null ? 0 : str2.hashCode());
    }

    public final String toString() {
        // The label reads HttpHeader, not HttpHeaderSurrogate, so this is the prefix that appears
        // in printed output.
        StringBuilder sb2 = new StringBuilder("HttpHeader(name=");
        sb2.append(this.name);
        sb2.append(", value=");
        return TextHelpers.appendStringAndChar(sb2, this.value, ')');
    }

    // Deserialization constructor: each bit of presenceMask marks a field read from the input.
    public HttpHeaderSurrogate(int presenceMask, String name, String value) {
        // Mask 3 requires bit 0 (name) and bit 1 (value). A mask of 2 lacks the name bit, and
        // decoding fails.
        if (3 != (presenceMask & 3)) {
            HttpHeaderSerializer.INSTANCE.getClass();
            Intrinsics.throwMissingFieldException(presenceMask, 3, HttpHeaderSerializer.descriptor);
            throw null;
        } else {
            this.name = name;
            this.value = value;
        }
    }
}
