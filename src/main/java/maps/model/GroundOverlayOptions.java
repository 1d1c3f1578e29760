/*
 * Carries the settings for a ground overlay and writes them into a Parcel as numbered fields. One
 * constructor rebuilds an instance from unpacked values, turning the raw image binder into a
 * BitmapDescriptor. The no-argument one keeps the defaults below for the caller to fill in.
 * writeToParcel emits every field in a fixed order between beginObject and finishObject.
 */
package maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import creator.ModelCreator;
import dynamic.BinderStubs;
import parcelutil.ParcelWriter;
import safeparcel.BaseParcelable;

public final class GroundOverlayOptions extends BaseParcelable {
    @NonNull
    public static final Parcelable.Creator<GroundOverlayOptions> CREATOR = new ModelCreator(11);
    public BitmapDescriptor image;
    public LatLng location;
    public float width;
    public float height;
    public LatLngBounds bounds;
    public float bearing;
    public float zIndex;
    /**
     * These defaults apply only to the no-argument constructor, since the full constructor
     * overwrites each of them.
     */
    public boolean visible = true;
    public float transparency = 0f;
    public float anchorU = 0.5f;
    public float anchorV = 0.5f;
    public boolean clickable = false;
    public GroundOverlayOptions(IBinder remoteImage, LatLng location, float width, float height,
                                LatLngBounds bounds, float bearing, float zIndex, boolean visible,
                                float transparency, float anchorU, float anchorV, boolean clickable) {
        // The raw image binder is turned into an interface with BinderStubs.asInterface and held
        // inside a BitmapDescriptor.
        this.image = new BitmapDescriptor(BinderStubs.asInterface(remoteImage));
        this.location = location;
        this.width = width;
        this.height = height;
        this.bounds = bounds;
        this.bearing = bearing;
        this.zIndex = zIndex;
        this.visible = visible;
        this.transparency = transparency;
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        this.clickable = clickable;
    }
    public GroundOverlayOptions() { }
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header value from beginObject is handed back to finishObject once all fields are
        // written; field ids run from 2 to 13.
        int header = ParcelWriter.beginObject(20293, dest);
        // image is dereferenced here, so an instance must have an image before it is written.
        ParcelWriter.writeBinder(dest, 2, this.image.wrapper.asBinder());
        ParcelWriter.writeParcelable(dest, 3, this.location, flags);
        ParcelWriter.writeFloat(dest, 4, this.width);
        ParcelWriter.writeFloat(dest, 5, this.height);
        ParcelWriter.writeParcelable(dest, 6, this.bounds, flags);
        ParcelWriter.writeFloat(dest, 7, this.bearing);
        ParcelWriter.writeFloat(dest, 8, this.zIndex);
        ParcelWriter.writeBoolean(dest, 9, this.visible);
        ParcelWriter.writeFloat(dest, 10, this.transparency);
        ParcelWriter.writeFloat(dest, 11, this.anchorU);
        ParcelWriter.writeFloat(dest, 12, this.anchorV);
        ParcelWriter.writeBoolean(dest, 13, this.clickable);
        ParcelWriter.finishObject(header, dest);
    }
}
