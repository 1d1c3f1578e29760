/*
 * Immutable position, title and snippet of a marker, written into a Parcel under field ids 2, 3
 * and 4, the same ids MarkerOptions uses for those values. The constructor does no null checks, so
 * any of them may be null.
 */
package maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

import creator.ModelCreator;
import parcelutil.ParcelWriter;
import safeparcel.BaseParcelable;

public final class MarkerSnapshot extends BaseParcelable {
    @NonNull
    public static final Parcelable.Creator<MarkerSnapshot> CREATOR = new ModelCreator(17);

    public final LatLng position;
    public final String title;
    public final String snippet;
    public MarkerSnapshot(LatLng position, String title, String snippet) {
        this.position = position;
        this.title = title;
        this.snippet = snippet;
    }
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginObject(20293, dest);
        ParcelWriter.writeParcelable(dest, 2, this.position, flags);
        ParcelWriter.writeString(dest, 3, this.title);
        ParcelWriter.writeString(dest, 4, this.snippet);
        ParcelWriter.finishObject(header, dest);
    }
}
