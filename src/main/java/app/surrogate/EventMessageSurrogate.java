/*
 * Represents a timed event message: a scheme URI, a value, an optional duration in milliseconds, a
 * numeric id, raw payload bytes and a type tag. The direct constructor refuses null for every
 * reference field except durationMs. The mask constructor used on decode requires all six fields.
 * hashCode and toString use array-aware helpers for messageData.
 */
package app.surrogate;

import com.bitmovin.player.core.serializers.EventMessageSurrogateSerializer;
import com.bitmovin.player.core.serializers.EventMessageSurrogateCompanion;

import ci.Intrinsics;
import app.text.TextHelpers;

import java.util.Arrays;

@go.i_2
public final class EventMessageSurrogate {
    public final String schemeIdUri;
    public final String value;
    public final Long durationMs;
    public final long id;
    public final byte[] messageData;
    public final String type;

    public EventMessageSurrogate(String schemeIdUri, String value, Long durationMs, long id, byte[] messageData, String type) {
        Intrinsics.checkNotNullParameter(schemeIdUri, "schemeIdUri");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(messageData, "messageData");
        Intrinsics.checkNotNullParameter(type, "type");
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        this.messageData = messageData;
        this.type = type;
    }

    public static final EventMessageSurrogateCompanion Companion = new EventMessageSurrogateCompanion(0);

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventMessageSurrogate)) {
            return false;
        }
        EventMessageSurrogate other = (EventMessageSurrogate) obj;
        if (!Intrinsics.areEqual(this.schemeIdUri, other.schemeIdUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.durationMs, other.durationMs)) {
            return false;
        }
        // id is a primitive long, so it is compared directly rather than through areEqual.
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageData, other.messageData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = androidx.core.app.g_2.c(this.value, this.schemeIdUri.hashCode() * 31, 31);
        Long l = this.durationMs;
        // After value, each field enters in declaration order with a multiply by 31: durationMs (0
        // when null), then id folded from 64 to 32 bits, then messageData through Arrays.hashCode
        // so equal contents give equal hashes, and finally type.
        return this.type.hashCode() + ((Arrays.hashCode(this.messageData) + ((hashCode + (l == null ? 0 : l.hashCode())) * 31 + (int) (this.id ^ (this.id >>> 32))) * 31) * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("EventMessageSurrogate(schemeIdUri=");
        sb2.append(this.schemeIdUri);
        sb2.append(", value=");
        sb2.append(this.value);
        sb2.append(", durationMs=");
        sb2.append(this.durationMs);
        sb2.append(", id=");
        sb2.append(this.id);
        sb2.append(", messageData=");
        // Arrays.toString prints the byte values, such as [1, 2, 3], instead of the array's
        // identity string.
        sb2.append(Arrays.toString(this.messageData));
        sb2.append(", type=");
        return TextHelpers.appendStringAndChar(sb2, this.type, ')');
    }

    // Deserialization constructor: each bit of presenceMask marks a field read from the input.
    public EventMessageSurrogate(int presenceMask, String schemeIdUri, String value, Long durationMs, long id, byte[] messageData, String type) {
        // 63 is bits 0 through 5, one per field. For example, a mask of 31 is missing the type
        // bit, so decoding fails.
        if (63 != (presenceMask & 63)) {
            EventMessageSurrogateSerializer.INSTANCE.getClass();
            Intrinsics.throwMissingFieldException(presenceMask, 63, EventMessageSurrogateSerializer.descriptor);
            throw null;
        } else {
            this.schemeIdUri = schemeIdUri;
            this.value = value;
            this.durationMs = durationMs;
            this.id = id;
            this.messageData = messageData;
            this.type = type;
        }
    }
}
