/*
 * Holds a string, an int and a second string and writes them into a Parcel as one framed object
 * under field ids 2, 3 and 4, while CREATOR handles reading them back.
 */
package app.bridge.util;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import oc.BaseParcelable;
import wj.ParcelWriter;

public final class StringIntStringParcel extends BaseParcelable {
    @NonNull
    public static final Parcelable.Creator<StringIntStringParcel> CREATOR = new TypedParcelCreator(3);
    public final String firstValue;
    public final int secondValue;
    public final String thirdValue;

    public StringIntStringParcel(String firstValue, int secondValue, String thirdValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field writes must fall between this call and finishObjectHeader, which closes the frame
        // using the position returned here.
        int header = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 2, this.firstValue);
        ParcelWriter.writeInt(parcel, 3, this.secondValue);
        ParcelWriter.writeString(parcel, 4, this.thirdValue);
        ParcelWriter.finishObjectHeader(header, parcel);
    }
}
