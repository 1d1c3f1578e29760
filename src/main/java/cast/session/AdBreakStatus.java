/*
 * Holds one immutable snapshot of an ad break's progress and writes it into an Android Parcel as a
 * tagged object. The snapshot has position, duration, break and content identifiers, and a time
 * value. Equality and hashing both cover all five fields, so two snapshots built from the same
 * values compare and hash alike.
 */
package cast.session;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;

import castsupport.CastLogger;
import castsupport.ValueUtils;
import app.bridge.util.TypedParcelCreator;
import parcelbase.BaseParcelable;
import parcelio.ParcelWriter;

public final class AdBreakStatus extends BaseParcelable {
    public static final CastLogger LOG_TAG = new CastLogger("AdBreakStatus");
    @NonNull
    public static final Parcelable.Creator<AdBreakStatus> CREATOR = new TypedParcelCreator(18);
    public final String breakId;
    public final String contentId;
    public final long duration;
    public final long position;
    public final long whenMs;

    /**
     * Arguments come in the order position, duration, breakId, contentId, whenMs, which differs
     * from the field declaration order. A caller who swaps the two leading longs gets no compile
     * error.
     */
    public AdBreakStatus(long position, long duration, String breakId, String contentId, long whenMs) {
        this.position = position;
        this.duration = duration;
        this.breakId = breakId;
        this.contentId = contentId;
        this.whenMs = whenMs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdBreakStatus)) {
            return false;
        }
        AdBreakStatus adBreakStatus = (AdBreakStatus) o;
        long j = this.position;
        long j2 = adBreakStatus.position;
        // Strings go through ValueUtils.areEqual, while the three longs are compared with
        // primitive ==.
        if (j == j2 && this.duration == adBreakStatus.duration && ValueUtils.areEqual(this.breakId, adBreakStatus.breakId) && ValueUtils.areEqual(this.contentId, adBreakStatus.contentId) && this.whenMs == adBreakStatus.whenMs) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Long.valueOf(this.position), Long.valueOf(this.duration), this.breakId, this.contentId, Long.valueOf(this.whenMs)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header returned here must be passed to finishObject after every field is written.
        // Field ids 2 to 6 set the layout that readers of this parcel receive, so renumbering any
        // of them changes it.
        int header = ParcelWriter.beginObject(20293, parcel);
        ParcelWriter.writeLong(parcel, 2, this.position);
        ParcelWriter.writeLong(parcel, 3, this.duration);
        ParcelWriter.writeString(parcel, 4, this.breakId);
        ParcelWriter.writeString(parcel, 5, this.contentId);
        ParcelWriter.writeLong(parcel, 6, this.whenMs);
        ParcelWriter.finishObject(header, parcel);
    }
}
