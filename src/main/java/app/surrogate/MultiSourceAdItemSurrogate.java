/*
 * Describes an ad item with a source client, an offset and a list of tag entries, in a form a
 * serializer can read and write. The two-argument constructor always sets client to
 * AdSourceType.Ima. The serializer constructor accepts any client, but only once all three fields
 * have been read. childSerializers supplies a serializer for each field by position.
 */
package app.surrogate;

import com.bitmovin.player.core.serializers.AdItemPropertyUrlSerializer;
import com.bitmovin.player.api.advertising.AdSourceType;
import com.bitmovin.player.core.v0.s3$a;
import com.bitmovin.player.core.v0.s3$b;

import app.serialization.ListSerializer;
import checks.RuntimeChecks;
import kotlinx.serialization.KSerializer;

import java.util.ArrayList;
import java.util.List;

@go.Serializable
public final class MultiSourceAdItemSurrogate {
    public static final s3$b Companion = new s3$b(0);
    /**
     * Entries line up with the fields client, offset and tag. The tag list's elements go through
     * AdItemPropertyUrlSerializer, and offset has a null entry.
     */
    public static final KSerializer[] childSerializers = {AdSourceType.Companion.serializer(), null, new ListSerializer(AdItemPropertyUrlSerializer.INSTANCE, 0)};
    public final AdSourceType client;
    public final String offset;
    public final List tag;

    /**
     * Only offset is null-checked here; tag is stored exactly as passed.
     */
    public MultiSourceAdItemSurrogate(String offset, ArrayList tag) {
        AdSourceType client = AdSourceType.Ima;
        RuntimeChecks.checkNotNullArgument(offset, "offset");
        this.client = client;
        this.offset = offset;
        this.tag = tag;
    }

    // Deserialization constructor; every one of the three fields must have been read.
    public MultiSourceAdItemSurrogate(int seenFields, AdSourceType client, String offset, List tag) {
        // 7 covers bits 1, 2 and 4, one for each field; any smaller mask reports the missing
        // fields through throwMissingFields with the serializer descriptor.
        if ((seenFields & 7) != 7) {
            s3$a.a.getClass();
            RuntimeChecks.throwMissingFields(seenFields, 7, s3$a.b);
            throw null;
        }
        this.client = client;
        this.offset = offset;
        this.tag = tag;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiSourceAdItemSurrogate)) {
            return false;
        }
        MultiSourceAdItemSurrogate other = (MultiSourceAdItemSurrogate) obj;
        AdSourceType client = other.client;
        // client is compared by reference rather than through isEqual.
        if (this.client != client) {
            return false;
        }
        if (!RuntimeChecks.isEqual(this.offset, other.offset)) {
            return false;
        }
        return RuntimeChecks.isEqual(this.tag, other.tag);
    }

    public final int hashCode() {
        return this.tag.hashCode() + androidx.core.app.g_2.c(this.offset, this.client.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MultiSourceAdItemSurrogate(client=");
        sb.append(this.client);
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append(", tag=");
        return androidx.core.app.g_2.q(sb, this.tag, ')');
    }
}
