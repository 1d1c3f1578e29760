/*
 * Holds six immutable values: a mime type, a file name, a description, a byte array, an id and a
 * type. The direct constructor refuses null for every argument. The serializer constructor only
 * checks that all six fields were read and then stores them as given. equals compares the fields
 * in declaration order and stops at the first mismatch, and hashCode and toString cover the same
 * six fields, passing the byte array through the Arrays helpers.
 */
package app.surrogate;

import com.bitmovin.player.core.serializers.GeobFrameSurrogateSerializer;
import com.bitmovin.player.core.serializers.GeobFrameSurrogateCompanion;

import app.text.TextHelpers;
import checks.RuntimeChecks;

import java.util.Arrays;

@go.i_2
public final class GeobFrameSurrogate {
    public static final GeobFrameSurrogateCompanion Companion = new GeobFrameSurrogateCompanion(0);
    public final String mimeType;
    public final String filename;
    public final String description;
    public final byte[] data;
    public final String id;
    public final String type;

    // Deserialization constructor; every one of the six fields must have been read.
    public GeobFrameSurrogate(int seenFields, String mimeType, String filename, String description, byte[] data, String id, String type) {
        // 63 sets the six low bits, 1 through 32, one for each field; a mask of 31 lacks bit 32,
        // so 31 & 63 = 31 and the constructor fails.
        if ((seenFields & 63) != 63) {
            GeobFrameSurrogateSerializer.INSTANCE.getClass();
            RuntimeChecks.throwMissingFields(seenFields, 63, GeobFrameSurrogateSerializer.descriptor);
            // If throwMissingFields returns, this throws a NullPointerException, so no object is
            // built with unread fields.
            throw null;
        }
        this.mimeType = mimeType;
        this.filename = filename;
        this.description = description;
        this.data = data;
        this.id = id;
        this.type = type;
    }

    public GeobFrameSurrogate(String mimeType, String filename, String description, byte[] data, String id, String type) {
        RuntimeChecks.checkNotNullArgument(mimeType, "mimeType");
        RuntimeChecks.checkNotNullArgument(filename, "filename");
        RuntimeChecks.checkNotNullArgument(description, "description");
        RuntimeChecks.checkNotNullArgument(data, "data");
        RuntimeChecks.checkNotNullArgument(id, "id");
        RuntimeChecks.checkNotNullArgument(type, "type");
        this.mimeType = mimeType;
        this.filename = filename;
        this.description = description;
        this.data = data;
        this.id = id;
        this.type = type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeobFrameSurrogate)) {
            return false;
        }
        GeobFrameSurrogate other = (GeobFrameSurrogate) obj;
        String mimeType = other.mimeType;
        if (!RuntimeChecks.isEqual(this.mimeType, mimeType)) {
            return false;
        }
        if (!RuntimeChecks.isEqual(this.filename, other.filename)) {
            return false;
        }
        if (!RuntimeChecks.isEqual(this.description, other.description)) {
            return false;
        }
        if (!RuntimeChecks.isEqual(this.data, other.data)) {
            return false;
        }
        if (!RuntimeChecks.isEqual(this.id, other.id)) {
            return false;
        }
        return RuntimeChecks.isEqual(this.type, other.type);
    }

    public final int hashCode() {
        // Combines the hashes of the same six fields that equals compares; data enters through
        // Arrays.hashCode, which depends on the bytes rather than on the array object.
        return this.type.hashCode() + androidx.core.app.g_2.c(this.id, (Arrays.hashCode(this.data) + androidx.core.app.g_2.c(this.description, androidx.core.app.g_2.c(this.filename, this.mimeType.hashCode() * 31, 31), 31)) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GeobFrameSurrogate(mimeType=");
        sb.append(this.mimeType);
        sb.append(", filename=");
        sb.append(this.filename);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", data=");
        // Arrays.toString prints the bytes as a list, for example [1, 2]; appending the array
        // itself would print only its type and identity hash.
        sb.append(Arrays.toString(this.data));
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", type=");
        return TextHelpers.appendWithSuffix(sb, this.type, ')');
    }
}
