/*
 * Immutable parcelable range with a start time, an end time and two flags, moving-window and
 * live-done. The constructor clamps both times at zero, equals and hashCode use all four fields,
 * and writeToParcel stores them as fields 2 to 5.
 */
package cast.session;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;

import castutil.CastLogger;
import safeparcel.BaseParcelable;
import app.bridge.util.TypedParcelCreator;
import parcelio.ParcelWriter;

public final class SeekRange extends BaseParcelable {
    public static final CastLogger LOG = new CastLogger("MediaLiveSeekableRange");
    @NonNull
    public static final Parcelable.Creator<SeekRange> CREATOR = new TypedParcelCreator(17);
    public final boolean isLiveDone;
    public final boolean isMovingWindow;
    public final long endTime;
    public final long startTime;

    public SeekRange(long startTime, long endTime, boolean isMovingWindow, boolean isLiveDone) {
        // Negative times become 0, so startTime -5 and endTime 30 store 0 and 30. Only negative
        // values are changed; the constructor does not require startTime to be at most endTime.
        this.startTime = Math.max(startTime, 0L);
        this.endTime = Math.max(endTime, 0L);
        this.isMovingWindow = isMovingWindow;
        this.isLiveDone = isLiveDone;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeekRange)) {
            return false;
        }
        SeekRange other = (SeekRange) obj;
        // Comparison is exact on all four values, which are the same fields hashed in hashCode, so
        // equal ranges hash alike.
        return this.startTime == other.startTime
                && this.endTime == other.endTime
                && this.isMovingWindow == other.isMovingWindow
                && this.isLiveDone == other.isLiveDone;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{
                Long.valueOf(this.startTime),
                Long.valueOf(this.endTime),
                Boolean.valueOf(this.isMovingWindow),
                Boolean.valueOf(this.isLiveDone)
        });
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int x = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeLong(parcel, 2, this.startTime);
        ParcelWriter.writeLong(parcel, 3, this.endTime);
        ParcelWriter.writeBoolean(parcel, 4, this.isMovingWindow);
        ParcelWriter.writeBoolean(parcel, 5, this.isLiveDone);
        ParcelWriter.finishObjectHeader(x, parcel);
    }
}
