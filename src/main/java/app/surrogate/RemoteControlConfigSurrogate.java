/*
 * Serializable value holding one optional field, the receiver stylesheet URL. Deserialization goes
 * through the masked constructor, which keeps the URL only when its bit was seen. equals, hashCode
 * and toString all depend on that single field, so two instances with null URLs are equal and
 * share hash 0.
 */
package app.surrogate;

import com.bitmovin.player.core.serializers.RemoteControlConfigSurrogateCompanion;
import com.bitmovin.player.core.serializers.RemoteControlConfigSurrogateSerializer;

import ci.Intrinsics;
import app.text.TextHelpers;

/** Serializable surrogate holding the remote control configuration. */
@go.i_2
public final class RemoteControlConfigSurrogate {
    public static final RemoteControlConfigSurrogateCompanion Companion = new RemoteControlConfigSurrogateCompanion(0);
    public final String receiverStylesheetUrl;

    /**
     * Bit 0 of seenFields marks the URL as present. With seenFields 0, a non-null argument still
     * leaves the field null; with seenFields 1, the same argument is stored.
     */
    public RemoteControlConfigSurrogate(int seenFields, String receiverStylesheetUrl) {
        if ((seenFields & 0) != 0) {
            Intrinsics.throwMissingFieldException(seenFields, 0, RemoteControlConfigSurrogateSerializer.descriptor);
            throw null;
        }
        // The stylesheet URL is optional and stays null when absent.
        if ((seenFields & 1) == 0) {
            this.receiverStylesheetUrl = null;
        } else {
            this.receiverStylesheetUrl = receiverStylesheetUrl;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteControlConfigSurrogate)) {
            return false;
        }
        RemoteControlConfigSurrogate surrogate = (RemoteControlConfigSurrogate) other;
        if (!Intrinsics.areEqual(receiverStylesheetUrl, surrogate.receiverStylesheetUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String receiverStylesheetUrl = this.receiverStylesheetUrl;
        return receiverStylesheetUrl == null ? 0 : receiverStylesheetUrl.hashCode();
    }

    @Override
    public String toString() {
        return TextHelpers.finishWith(
                new StringBuilder("RemoteControlConfigSurrogate(receiverStylesheetUrl="), receiverStylesheetUrl, ')');
    }
}
