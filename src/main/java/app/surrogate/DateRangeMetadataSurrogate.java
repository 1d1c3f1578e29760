/*
 * Carries a date-range metadata entry as an immutable value for kotlinx.serialization: an id, a
 * class label, a start time, optional durations, an end-on-next flag, string attributes and a type
 * tag. The plain constructor rejects a null id, clientAttributes or type. The mask constructor
 * used during decoding demands all eight fields. equals and hashCode agree field by field, and
 * childSerializers supplies only a string-to-string map serializer for clientAttributes.
 */
package app.surrogate;

import com.bitmovin.player.core.serializers.DateRangeMetadataSurrogateSerializer;
import com.bitmovin.player.core.serializers.DateRangeMetadataSurrogateCompanion;

import kotlinx.serialization.KSerializer;
import ci.Intrinsics;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import app.text.TextHelpers;

import java.util.Map;

@go.i_2
public final class DateRangeMetadataSurrogate {
    public final String id;
    public final String classLabel;
    public final double startDate;
    public final Double duration;
    public final Double plannedDuration;
    public final boolean endOnNext;
    public final Map clientAttributes;
    public final String type;

    public DateRangeMetadataSurrogate(
        String id,
        String classLabel,
        double startDate,
        Double duration,
        Double plannedDuration,
        boolean endOnNext,
        Map clientAttributes,
        String type
    ) {
        // Only id, clientAttributes and type are checked; classLabel, duration and plannedDuration
        // may be null, and the primitive fields cannot be.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(clientAttributes, "clientAttributes");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.classLabel = classLabel;
        this.startDate = startDate;
        this.duration = duration;
        this.plannedDuration = plannedDuration;
        this.endOnNext = endOnNext;
        this.clientAttributes = clientAttributes;
        this.type = type;
    }

    public static final DateRangeMetadataSurrogateCompanion Companion = new DateRangeMetadataSurrogateCompanion(0);

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DateRangeMetadataSurrogate)) {
            return false;
        }
        DateRangeMetadataSurrogate other = (DateRangeMetadataSurrogate) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.classLabel, other.classLabel)) {
            return false;
        }
        // Double.compare, rather than ==, makes NaN equal to NaN and 0.0 unequal to -0.0, which
        // keeps equals consistent with the bit-based hash of startDate.
        if (Double.compare(this.startDate, other.startDate) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.duration, other.duration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plannedDuration, other.plannedDuration)) {
            return false;
        }
        if (this.endOnNext != other.endOnNext) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientAttributes, other.clientAttributes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.id.hashCode() * 31;
        String str = this.classLabel;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        // The double is hashed by its raw bits, folding the upper 32 bits into the lower 32. For
        // startDate 1.0 the bits are 0x3FF0000000000000, which gives 0x3FF00000 as the int.
        long j = Double.doubleToLongBits(this.startDate);
        Double d = this.duration;
        int hashCode3 = ((hashCode2 + (int) (j ^ (j >>> 32))) * 31 + (d == null ? 0 : d.hashCode())) * 31;
        Double d2 = this.plannedDuration;
        // A null plannedDuration contributes 0, and the boolean uses 1231 for true and 1237 for
        // false, the same values Boolean.hashCode returns.
        int hashCode4 = ((hashCode3 + (d2 != null ? d2.hashCode() : 0)) * 31 + (this.endOnNext ? 1231 : 1237)) * 31;
        int hashCode5 = (this.clientAttributes.hashCode() + hashCode4) * 31;
        return this.type.hashCode() + hashCode5;
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("DateRangeMetadataSurrogate(id=");
        sb2.append(this.id);
        sb2.append(", classLabel=");
        sb2.append(this.classLabel);
        sb2.append(", startDate=");
        sb2.append(this.startDate);
        sb2.append(", duration=");
        sb2.append(this.duration);
        sb2.append(", plannedDuration=");
        sb2.append(this.plannedDuration);
        sb2.append(", endOnNext=");
        sb2.append(this.endOnNext);
        sb2.append(", clientAttributes=");
        sb2.append(this.clientAttributes);
        sb2.append(", type=");
        // The helper appends the type and the closing parenthesis, and its return value is the
        // finished string.
        return TextHelpers.appendStringAndChar(sb2, this.type, ')');
    }

    // Deserialization constructor: each bit of presenceMask marks a field read from the input.
    public DateRangeMetadataSurrogate(
        int presenceMask,
        String id,
        String classLabel,
        double startDate,
        Double duration,
        Double plannedDuration,
        boolean endOnNext,
        Map clientAttributes,
        String type
    ) {
        // 255 sets bits 0 through 7, one per field in declaration order, so every field is
        // required even where its value may be null. A mask of 127 lacks the type bit and fails.
        if (255 != (presenceMask & 255)) {
            DateRangeMetadataSurrogateSerializer.INSTANCE.getClass();
            Intrinsics.throwMissingFieldException(presenceMask, 255, DateRangeMetadataSurrogateSerializer.descriptor);
            throw null;
        } else {
            this.id = id;
            this.classLabel = classLabel;
            this.startDate = startDate;
            this.duration = duration;
            this.plannedDuration = plannedDuration;
            this.endOnNext = endOnNext;
            this.clientAttributes = clientAttributes;
            this.type = type;
        }
    }

    public static final KSerializer[] childSerializers;

    static {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Only index 6, clientAttributes, gets an explicit serializer: a LinkedHashMapSerializer
        // with strings for both keys and values. The other seven slots are null.
        childSerializers = new KSerializer[]{
            null, null, null, null, null, null, new LinkedHashMapSerializer(stringSerializer, stringSerializer), null};
    }
}
