/*
 * Parcelable wrapper around a single int, connectionType, which alone decides equality and hash
 * and is written as field 2.
 */
package cast.session;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import safeparcel.BaseParcelable;
import app.bridge.util.TypedParcelCreator;
import parcelio.ParcelWriter;

/** Connection related options used when joining an application. */
public final class StatusCode extends BaseParcelable {
    public static final Parcelable.Creator<StatusCode> CREATOR = new TypedParcelCreator(13);
    public final int connectionType;

    public StatusCode(int connectionType) {
        this.connectionType = connectionType;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StatusCode)) {
            return false;
        }
        StatusCode other = (StatusCode) obj;
        return this.connectionType == other.connectionType;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.connectionType)});
    }

    public final String toString() {
        int connectionType = this.connectionType;
        // Only two values are named: 0 prints STRONG and 2 prints INVISIBLE. Any other value,
        // including 1 and negatives, prints UNKNOWN; for example connectionType 5 gives
        // joinOptions(connectionType=UNKNOWN).
        return String.format("joinOptions(connectionType=%s)",
                connectionType != 0 ? connectionType != 2 ? "UNKNOWN" : "INVISIBLE" : "STRONG");
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned value goes back to finishObjectHeader, so the single field write must stay
        // between the two calls.
        int x = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeInt(parcel, 2, this.connectionType);
        ParcelWriter.finishObjectHeader(x, parcel);
    }
}
