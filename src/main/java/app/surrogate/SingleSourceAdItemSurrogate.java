/*
 * Describes an ad item whose tag is a single string, together with a source client and an offset,
 * for serialization. The two-argument constructor null-checks offset and tag and always sets
 * client to AdSourceType.Ima. The serializer constructor takes any client, but first requires all
 * three fields to have been read. equals, hashCode and toString each cover client, offset and tag
 * in that order.
 */
package app.surrogate;

import com.bitmovin.player.core.serializers.SingleSourceAdItemSurrogateSerializer;
import com.bitmovin.player.core.serializers.SingleSourceAdItemSurrogateCompanion;
import com.bitmovin.player.api.advertising.AdSourceType;

import app.text.TextHelpers;
import checks.RuntimeChecks;
import kotlinx.serialization.KSerializer;

@go.Serializable
public final class SingleSourceAdItemSurrogate {
    public static final SingleSourceAdItemSurrogateCompanion Companion = new SingleSourceAdItemSurrogateCompanion(0);
    /**
     * Only client, at index 0, has an explicit serializer; offset and tag, at indices 1 and 2,
     * have null entries.
     */
    public static final KSerializer[] childSerializers = {AdSourceType.Companion.serializer(), null, null};
    public final AdSourceType client;
    public final String offset;
    public final String tag;

    public SingleSourceAdItemSurrogate(String offset, String tag) {
        AdSourceType client = AdSourceType.Ima;
        RuntimeChecks.checkNotNullArgument(offset, "offset");
        RuntimeChecks.checkNotNullArgument(tag, "tag");
        this.client = client;
        this.offset = offset;
        this.tag = tag;
    }

    // Deserialization constructor; every one of the three fields must have been read.
    public SingleSourceAdItemSurrogate(int seenFields, AdSourceType client, String offset, String tag) {
        // A mask of 6 lacks bit 1: 6 & 7 = 6, so the descriptor is passed to throwMissingFields to
        // report which field is missing.
        if ((seenFields & 7) != 7) {
            SingleSourceAdItemSurrogateSerializer.INSTANCE.getClass();
            RuntimeChecks.throwMissingFields(seenFields, 7, SingleSourceAdItemSurrogateSerializer.descriptor);
            // If throwMissingFields returns, this throws a NullPointerException so that
            // construction still stops.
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
        if (!(obj instanceof SingleSourceAdItemSurrogate)) {
            return false;
        }
        SingleSourceAdItemSurrogate other = (SingleSourceAdItemSurrogate) obj;
        AdSourceType client = other.client;
        // A reference comparison, so two items are equal only when they share the same client
        // constant.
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
        StringBuilder sb = new StringBuilder("SingleSourceAdItemSurrogate(client=");
        sb.append(this.client);
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append(", tag=");
        return TextHelpers.appendWithSuffix(sb, this.tag, ')');
    }
}
