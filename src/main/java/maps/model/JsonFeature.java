/*
 * Holds one JSON string and writes it into a Parcel as field 2. The constructor rejects null with
 * a NullPointerException, so json is never null once built.
 */
package maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import creator.ModelCreator;
import parcelutil.ParcelWriter;
import safeparcel.BaseParcelable;

public final class JsonFeature extends BaseParcelable {
    @NonNull
    public static final Parcelable.Creator<JsonFeature> CREATOR = new ModelCreator(14);
    public final String json;
    public JsonFeature(String json) {
        if (json == null) {
            throw new NullPointerException("json must not be null");
        } else {
            this.json = json;
        }
    }
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header from beginObject closes the object after the single field.
        int header = ParcelWriter.beginObject(20293, dest);
        ParcelWriter.writeString(dest, 2, this.json);
        ParcelWriter.finishObject(header, dest);
    }
}
