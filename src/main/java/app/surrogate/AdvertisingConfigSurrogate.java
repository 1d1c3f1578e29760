/*
 * Holds an ad schedule and an optional list of ImaUiElement values as a serializable value type,
 * with field-by-field equality, hashing and a readable string form. The two-argument constructor
 * is for direct use. The mask constructor is the path kotlinx.serialization takes when decoding,
 * and it rejects input unless both fields were read. childSerializers gives the per-field
 * serializers in declaration order, and only imaUiElements gets an explicit list serializer.
 */
package app.surrogate;

import com.bitmovin.player.core.serializers.AdvertisingConfigSurrogateSerializer;
import com.bitmovin.player.core.serializers.AdvertisingConfigSurrogateCompanion;
import com.bitmovin.player.api.advertising.ima.ImaUiElement;
import com.google.android.gms.internal.cast.p1_2;

import kotlinx.serialization.KSerializer;
import ci.Intrinsics;
import app.serialization.ListSerializer;

import java.util.List;

@go.Serializable
public final class AdvertisingConfigSurrogate {
    public final ScheduleSurrogate schedule;
    public final List imaUiElements;

    public AdvertisingConfigSurrogate(ScheduleSurrogate schedule, List imaUiElements) {
        this.schedule = schedule;
        this.imaUiElements = imaUiElements;
    }

    public static final AdvertisingConfigSurrogateCompanion Companion = new AdvertisingConfigSurrogateCompanion(0);

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdvertisingConfigSurrogate)) {
            return false;
        }
        AdvertisingConfigSurrogate other = (AdvertisingConfigSurrogate) obj;
        if (!Intrinsics.areEqual(this.schedule, other.schedule)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imaUiElements, other.imaUiElements)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // schedule contributes its own hash times 31, and a null imaUiElements adds 0, so with no
        // list the result is schedule.hashCode() * 31.
        int hashCode = this.schedule.hashCode() * 31;
        List list = this.imaUiElements;
        return hashCode + (list == null ? 0 : list.hashCode());
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("AdvertisingConfigSurrogate(schedule=");
        sb2.append(this.schedule);
        sb2.append(", imaUiElements=");
        sb2.append(this.imaUiElements);
        sb2.append(')');
        return sb2.toString();
    }

    // Deserialization constructor: each bit of presenceMask marks a field read from the input.
    public AdvertisingConfigSurrogate(int presenceMask, ScheduleSurrogate schedule, List imaUiElements) {
        // Mask 3 covers bit 0 (schedule) and bit 1 (imaUiElements). A mask of 1 gives 1 & 3 = 1,
        // which is not 3, so decoding fails and the missing-field error is raised with the
        // serializer's descriptor.
        if (3 != (presenceMask & 3)) {
            AdvertisingConfigSurrogateSerializer.INSTANCE.getClass();
            Intrinsics.throwMissingFieldException(presenceMask, 3, AdvertisingConfigSurrogateSerializer.descriptor);
            throw null;
        } else {
            this.schedule = schedule;
            this.imaUiElements = imaUiElements;
        }
    }

    static {
        ListSerializer imaUiElementsSerializer = new ListSerializer(p1_2.m(
            "com.bitmovin.player.api.advertising.ima.ImaUiElement", ImaUiElement.values()), 0);
        // Index 0 stays null and index 1 holds the list serializer, matching the field order
        // schedule, imaUiElements.
        childSerializers = new KSerializer[]{null, imaUiElementsSerializer};
    }

    public static final KSerializer[] childSerializers;
}
