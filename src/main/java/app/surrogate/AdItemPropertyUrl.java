/*
 * Holds a single url string as a serializable value that is equal and hashed by that string alone,
 * with a second constructor, taking a presence mask, used on decode.
 */
package app.surrogate;

import com.bitmovin.player.core.serializers.AdItemPropertyUrlSerializer;
import com.bitmovin.player.core.serializers.AdItemPropertyUrlCompanion;
import app.text.TextHelpers;

@go.i_2
public final class AdItemPropertyUrl {
    public final String url;

    static {
        new AdItemPropertyUrlCompanion(0);
    }

    public /* synthetic */ AdItemPropertyUrl(int mask, String url) {
        // Bit 0 of mask marks the url as present. Without it, ci.c.R receives the mask, the
        // required mask 1 and the serializer descriptor, and throw null keeps the constructor from
        // finishing.
        if (1 != (mask & 1)) {
            AdItemPropertyUrlSerializer.INSTANCE.getClass();
            ci.c.R(mask, 1, AdItemPropertyUrlSerializer.descriptor);
            throw null;
        }
        this.url = url;
    }

    public AdItemPropertyUrl(String url) {
        ci.c.r(url, "url");
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof AdItemPropertyUrl) && ci.c.g(this.url, ((AdItemPropertyUrl) obj).url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        // Produces for example AdItemPropertyUrl(url=x) for a url of x.
        return TextHelpers.appendStringAndChar(new StringBuilder("AdItemPropertyUrl(url="), this.url, ')');
    }
}
