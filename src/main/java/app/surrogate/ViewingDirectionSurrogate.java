/*
 * Holds a viewing direction as three doubles, pitch, roll and yaw, for serialization. Equality
 * uses Double.compare on each angle and hashing folds each angle's raw bits, so the two stay
 * consistent. Decoding requires all three fields.
 */
package app.surrogate;

import com.bitmovin.player.core.serializers.ViewingDirectionSurrogateSerializer;
import com.bitmovin.player.core.serializers.ViewingDirectionSurrogateCompanion;

import ci.Intrinsics;

@go.i_2
public final class ViewingDirectionSurrogate {
    public final double pitch;
    public final double roll;
    public final double yaw;

    public ViewingDirectionSurrogate(double pitch, double roll, double yaw) {
        this.pitch = pitch;
        this.roll = roll;
        this.yaw = yaw;
    }

    public static final ViewingDirectionSurrogateCompanion Companion = new ViewingDirectionSurrogateCompanion(0);

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewingDirectionSurrogate)) {
            return false;
        }
        ViewingDirectionSurrogate other = (ViewingDirectionSurrogate) obj;
        // With Double.compare, NaN equals NaN and 0.0 differs from -0.0, unlike with the ==
        // operator.
        if (Double.compare(this.pitch, other.pitch) != 0) {
            return false;
        }
        if (Double.compare(this.roll, other.roll) != 0) {
            return false;
        }
        if (Double.compare(this.yaw, other.yaw) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long j = Double.doubleToLongBits(this.pitch);
        int i = (int) (j ^ (j >>> 32));
        long j2 = Double.doubleToLongBits(this.roll);
        int i2 = (int) (j2 ^ (j2 >>> 32));
        long j3 = Double.doubleToLongBits(this.yaw);
        // The result is 31 * (31 * pitchHash + rollHash) + yawHash. When all three angles are 0.0,
        // each bit pattern is 0, so the hash is 0.
        return (31 * ((31 * i) + i2)) + (int) (j3 ^ (j3 >>> 32));
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("ViewingDirectionSurrogate(pitch=");
        sb2.append(this.pitch);
        sb2.append(", roll=");
        sb2.append(this.roll);
        sb2.append(", yaw=");
        // The helper appends the yaw and the closing parenthesis, and its return value is the
        // finished string.
        return SurrogateUtils.appendDoubleAndChar(sb2, this.yaw, ')');
    }

    // Deserialization constructor: each bit of presenceMask marks a field read from the input.
    public ViewingDirectionSurrogate(int presenceMask, double pitch, double roll, double yaw) {
        // 7 sets bits 0, 1 and 2 for pitch, roll and yaw. A mask of 3 lacks yaw, and decoding
        // fails.
        if (7 != (presenceMask & 7)) {
            ViewingDirectionSurrogateSerializer.INSTANCE.getClass();
            Intrinsics.throwMissingFieldException(presenceMask, 7, ViewingDirectionSurrogateSerializer.descriptor);
            throw null;
        } else {
            this.pitch = pitch;
            this.roll = roll;
            this.yaw = yaw;
        }
    }
}
