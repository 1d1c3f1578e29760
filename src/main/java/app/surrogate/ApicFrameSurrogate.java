/*
 * Immutable holder for a picture frame: MIME type, optional description, picture type number, raw
 * picture bytes, id and type. It is paired with a generated serializer and companion. The masked
 * constructor is the deserialization path and checks which fields arrived, while the plain
 * constructor builds the object directly. equals compares the fields in declaration order and
 * returns at the first mismatch, and hashCode folds the same fields with the factor 31.
 */
package app.surrogate;

import com.bitmovin.player.core.serializers.ApicFrameSurrogateSerializer;
import com.bitmovin.player.core.serializers.ApicFrameSurrogateCompanion;

import java.util.Arrays;

import ci.Intrinsics;
import go.i_2;
import app.text.TextHelpers;

@i_2
public final class ApicFrameSurrogate {
    public static final ApicFrameSurrogateCompanion Companion = new ApicFrameSurrogateCompanion(0);
    public final String mimeType;
    public final String description;
    public final int pictureType;
    public final byte[] pictureData;
    public final String id;
    public final String type;

    public ApicFrameSurrogate(int seenFields, String mimeType, String description, int pictureType,
            byte[] pictureData, String id, String type) {
        // All six fields are required.
        if (63 != (seenFields & 0x3f)) {
            // seenFields is a bit mask of the fields that were read, and only its low six bits
            // count. So 63 or 127 pass, while 31, with the sixth field absent, reaches this call.
            // If the call returns, the throw null on the next line still stops construction before
            // any field is set.
            Intrinsics.throwMissingFieldException(seenFields, 63, ApicFrameSurrogateSerializer.descriptor);
            throw null;
        }
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
        this.id = id;
        this.type = type;
    }

    /**
     * Builds the object without any field check; every argument, including null, is stored as
     * given.
     */
    public ApicFrameSurrogate(String mimeType, String description, int pictureType, byte[] pictureData,
            String id, String type) {
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
        this.id = id;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApicFrameSurrogate)) {
            return false;
        }
        ApicFrameSurrogate surrogate = (ApicFrameSurrogate) other;
        if (!Intrinsics.areEqual(mimeType, surrogate.mimeType)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, surrogate.description)) {
            return false;
        }
        if (pictureType != surrogate.pictureType) {
            return false;
        }
        if (!Intrinsics.areEqual(pictureData, surrogate.pictureData)) {
            return false;
        }
        if (!Intrinsics.areEqual(id, surrogate.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(type, surrogate.type)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash dereferences mimeType and type directly, so they must be non-null here, while a
        // null description adds 0. pictureData is hashed by content through Arrays.hashCode.
        int mimeTypeHash = mimeType.hashCode() * 31;
        String description = this.description;
        int pictureTypeHash = ((mimeTypeHash + (description == null ? 0 : description.hashCode())) * 31 + pictureType) * 31;
        int pictureDataHash = (Arrays.hashCode(pictureData) + pictureTypeHash) * 31;
        int idHash = androidx.core.app.g_2.c(id, pictureDataHash, 31);
        return type.hashCode() + idHash;
    }

    @Override
    public String toString() {
        // The builder is handed to TextHelpers together with type and the closing parenthesis.
        // pictureData is rendered element by element by Arrays.toString.
        return TextHelpers.finishWith(new StringBuilder("ApicFrameSurrogate(mimeType=").append(mimeType)
                .append(", description=").append(description)
                .append(", pictureType=").append(pictureType)
                .append(", pictureData=").append(Arrays.toString(pictureData))
                .append(", id=").append(id)
                .append(", type="), type, ')');
    }
}
