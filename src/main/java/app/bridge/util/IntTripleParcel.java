/*
 * Holds three int values and writes them into a Parcel as one framed object, each value under its
 * own field id (2, 3 and 4), while CREATOR handles reading them back.
 */
package app.bridge.util;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import oc.BaseParcelable;
import wj.ParcelWriter;

public final class IntTripleParcel extends BaseParcelable {
    @NonNull
    public static final Parcelable.Creator<IntTripleParcel> CREATOR = new TypedParcelCreator(2);
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;

    public IntTripleParcel(int firstValue, int secondValue, int thirdValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is handed to finishObjectHeader, so every field write must
        // sit between these two calls.
        int header = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeInt(parcel, 2, this.firstValue);
        ParcelWriter.writeInt(parcel, 3, this.secondValue);
        ParcelWriter.writeInt(parcel, 4, this.thirdValue);
        ParcelWriter.finishObjectHeader(header, parcel);
    }
}
