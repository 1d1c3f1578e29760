/*
 * Holds an optional description together with a url, an id and a type, for serialization. The
 * direct constructor null-checks every argument except description. The serializer constructor
 * requires all four fields to have been read but checks none of them for null, so description may
 * be null on either path. hashCode and toString both handle a null description without failing.
 */
package app.surrogate;

import com.bitmovin.player.core.serializers.UrlLinkFrameSurrogateSerializer;
import com.bitmovin.player.core.serializers.UrlLinkFrameSurrogateCompanion;

import app.text.TextHelpers;
import checks.RuntimeChecks;

@go.i_2
public final class UrlLinkFrameSurrogate {
    public static final UrlLinkFrameSurrogateCompanion Companion = new UrlLinkFrameSurrogateCompanion(0);
    public final String description;
    public final String url;
    public final String id;
    public final String type;

    /**
     * description is the only argument allowed to be null.
     */
    public UrlLinkFrameSurrogate(String description, String url, String id, String type) {
        RuntimeChecks.checkNotNullArgument(url, "url");
        RuntimeChecks.checkNotNullArgument(id, "id");
        RuntimeChecks.checkNotNullArgument(type, "type");
        this.description = description;
        this.url = url;
        this.id = id;
        this.type = type;
    }

    // Deserialization constructor; every one of the four fields must have been read.
    public UrlLinkFrameSurrogate(int seenFields, String description, String url, String id, String type) {
        // 15 sets the four low bits, 1, 2, 4 and 8; a mask of 14 lacks bit 1, so 14 & 15 = 14 and
        // construction fails.
        if ((seenFields & 15) != 15) {
            UrlLinkFrameSurrogateSerializer.INSTANCE.getClass();
            RuntimeChecks.throwMissingFields(seenFields, 15, UrlLinkFrameSurrogateSerializer.descriptor);
            // If throwMissingFields returns, this throws a NullPointerException, so no instance
            // escapes with unread fields.
            throw null;
        }
        this.description = description;
        this.url = url;
        this.id = id;
        this.type = type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlLinkFrameSurrogate)) {
            return false;
        }
        UrlLinkFrameSurrogate other = (UrlLinkFrameSurrogate) obj;
        String description = other.description;
        if (!RuntimeChecks.isEqual(this.description, description)) {
            return false;
        }
        if (!RuntimeChecks.isEqual(this.url, other.url)) {
            return false;
        }
        if (!RuntimeChecks.isEqual(this.id, other.id)) {
            return false;
        }
        return RuntimeChecks.isEqual(this.type, other.type);
    }

    public final int hashCode() {
        String description = this.description;
        // A null description contributes 0 instead of having hashCode called on it; url, id and
        // type are then combined without null checks, relying on the direct constructor's checks.
        return this.type.hashCode() + androidx.core.app.g_2.c(this.id, androidx.core.app.g_2.c(this.url, (description == null ? 0 : description.hashCode()) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UrlLinkFrameSurrogate(description=");
        // StringBuilder.append writes a null description as the text null, giving output such as
        // UrlLinkFrameSurrogate(description=null, url=...
        sb.append(this.description);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", type=");
        return TextHelpers.appendWithSuffix(sb, this.type, ')');
    }
}
