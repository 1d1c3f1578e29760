/*
 * Pairs a start and an end FloatTriple, compares and hashes them as one unit, and parcels both as
 * nested objects.
 */
package cast.session;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import castsupport.ValueUtils;
import app.bridge.util.TypedParcelCreator;
import parcelbase.BaseParcelable;
import parcelio.ParcelWriter;

public final class FloatTriplePair extends BaseParcelable {
    public static final Parcelable.Creator<FloatTriplePair> CREATOR = new TypedParcelCreator(11);
    public final FloatTriple end;
    public final FloatTriple start;

    /**
     * The constructor takes start before end, although end is declared first; both fields keep the
     * references exactly as passed.
     */
    public FloatTriplePair(FloatTriple start, FloatTriple end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatTriplePair)) {
            return false;
        }
        FloatTriplePair floatTriplePair = (FloatTriplePair) obj;
        return ValueUtils.areEqual(this.start, floatTriplePair.start) && ValueUtils.areEqual(this.end, floatTriplePair.end);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.start, this.end});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginObject(20293, parcel);
        // The caller's flags i are passed on to each nested write, and ids 2 and 3 keep start and
        // end apart in the parcel.
        ParcelWriter.writeParcelable(parcel, 2, this.start, i);
        ParcelWriter.writeParcelable(parcel, 3, this.end, i);
        ParcelWriter.finishObject(header, parcel);
    }
}
