/*
 * Wraps one optional replace-content duration as an AdConfig implementation that
 * kotlinx.serialization can encode and decode. Equality, hashing and the string form depend only
 * on that value, and decoding requires the field's bit even when its value is null.
 */
package app.surrogate;

import com.bitmovin.player.core.serializers.DefaultAdConfigSurrogateSerializer;
import com.bitmovin.player.core.serializers.DefaultAdConfigSurrogateCompanion;
import com.bitmovin.player.api.advertising.AdConfig;

import ci.Intrinsics;

@go.Serializable
public final class DefaultAdConfigSurrogate implements AdConfig {
    public final Double replaceContentDuration;

    public DefaultAdConfigSurrogate(Double replaceContentDuration) {
        this.replaceContentDuration = replaceContentDuration;
    }

    public static final DefaultAdConfigSurrogateCompanion Companion = new DefaultAdConfigSurrogateCompanion(0);

    /**
     * Satisfies AdConfig by returning the stored value, which may be null.
     */
    @Override
    public final Double getReplaceContentDuration() {
        return this.replaceContentDuration;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultAdConfigSurrogate)) {
            return false;
        }
        DefaultAdConfigSurrogate other = (DefaultAdConfigSurrogate) obj;
        if (!Intrinsics.areEqual(this.replaceContentDuration, other.replaceContentDuration)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Double d = this.replaceContentDuration;
        // A null duration hashes to 0, the same as any other instance with a null duration, which
        // is also equal to it.
        return d == null ? 0 : d.hashCode();
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("DefaultAdConfigSurrogate(replaceContentDuration=");
        sb2.append(this.replaceContentDuration);
        sb2.append(')');
        return sb2.toString();
    }

    // Deserialization constructor: each bit of presenceMask marks a field read from the input.
    public DefaultAdConfigSurrogate(int presenceMask, Double replaceContentDuration) {
        // Bit 0 is the only field bit. A mask of 0 means the duration was never read, and decoding
        // fails.
        if (1 != (presenceMask & 1)) {
            DefaultAdConfigSurrogateSerializer.INSTANCE.getClass();
            Intrinsics.throwMissingFieldException(presenceMask, 1, DefaultAdConfigSurrogateSerializer.descriptor);
            throw null;
        } else {
            this.replaceContentDuration = replaceContentDuration;
        }
    }
}
