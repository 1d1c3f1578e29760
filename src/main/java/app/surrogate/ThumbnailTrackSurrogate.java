/*
 * Describes a thumbnail track by a URL, an optional id and an optional default flag for
 * serialization. Decoding requires only the url, and id and isDefault fall back to null when their
 * bits are absent. The direct constructor accepts null for all three fields, and equals, hashCode
 * and toString handle each null without failing.
 */
package app.surrogate;

import com.bitmovin.player.core.serializers.ThumbnailTrackSurrogateSerializer;
import com.bitmovin.player.core.serializers.ThumbnailTrackSurrogateCompanion;

import ci.Intrinsics;

@go.i_2
public final class ThumbnailTrackSurrogate {
    public final String url;
    public final String id;
    public final Boolean isDefault;

    public ThumbnailTrackSurrogate(String url, String id, Boolean isDefault) {
        this.url = url;
        this.id = id;
        this.isDefault = isDefault;
    }

    public static final ThumbnailTrackSurrogateCompanion Companion = new ThumbnailTrackSurrogateCompanion(0);

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThumbnailTrackSurrogate)) {
            return false;
        }
        ThumbnailTrackSurrogate other = (ThumbnailTrackSurrogate) obj;
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isDefault, other.isDefault)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.url;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.id;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        Boolean bool = this.isDefault;
        // Boolean.hashCode gives 1231 for true and 1237 for false, and null gives 0, so the three
        // states hash differently.
        return hashCode2 + (bool == null ? 0 : bool.hashCode());
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ThumbnailTrackSurrogate(url=");
        sb2.append(this.url);
        sb2.append(", id=");
        sb2.append(this.id);
        // isDefault is printed under the label default.
        sb2.append(", default=");
        sb2.append(this.isDefault);
        sb2.append(')');
        return sb2.toString();
    }

    // Deserialization constructor: the url is required, the other fields default to null when absent.
    public ThumbnailTrackSurrogate(int presenceMask, String url, String id, Boolean isDefault) {
        // Bit 0 (url) is the only required bit. A mask of 6 has id and isDefault but no url, so it
        // fails.
        if (1 != (presenceMask & 1)) {
            ThumbnailTrackSurrogateSerializer.INSTANCE.getClass();
            Intrinsics.throwMissingFieldException(presenceMask, 1, ThumbnailTrackSurrogateSerializer.descriptor);
            throw null;
        } else {
            this.url = url;
            // Mask 5, for example, keeps url and isDefault but sets id to null, because bit 1 is
            // clear.
            if ((presenceMask & 2) == 0) {
                this.id = null;
            } else {
                this.id = id;
            }
            if ((presenceMask & 4) == 0) {
                this.isDefault = null;
            } else {
                this.isDefault = isDefault;
            }
        }
    }
}
