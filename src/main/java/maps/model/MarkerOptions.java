/*
 * Holds the settings for a marker and writes them into a Parcel as numbered fields. The long
 * constructor rebuilds an instance from unpacked values. It turns the icon binder into a
 * BitmapDescriptor and the info-window binder back into a local View. The no-argument constructor
 * keeps the defaults for callers to change through the public fields. writeToParcel does the
 * reverse, wrapping the icon and the view into binders again.
 */
package maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

import creator.ModelCreator;
import dynamic.BinderStubs;
import dynamic.ObjectWrapper;
import parcelutil.ParcelWriter;
import safeparcel.BaseParcelable;

public class MarkerOptions extends BaseParcelable {
    @NonNull
    public static final Parcelable.Creator<MarkerOptions> CREATOR = new ModelCreator(15);
    public LatLng position;
    public String title;
    public String snippet;
    public BitmapDescriptor icon;
    public float anchorU;
    public float anchorV;
    public boolean draggable;
    public boolean visible;
    public boolean flat;
    public float rotation;
    public float infoWindowAnchorU;
    public float infoWindowAnchorV;
    public float alpha;
    public float zIndex;
    public int viewType;
    public int infoWindowMode;
    public View infoWindowView;
    public String tag;
    public float elevation;
    public MarkerOptions(LatLng position, String title, String snippet, IBinder remoteIcon, float anchorU,
                         float anchorV, boolean draggable, boolean visible, boolean flat,
                         float rotation, float infoWindowAnchorU, float infoWindowAnchorV, float alpha,
                         float zIndex, int infoWindowMode, IBinder remoteInfoWindowView, int viewType, String tag,
                         float elevation) {
        // These defaults repeat the no-argument constructor's, but every one is overwritten by the
        // arguments below, so here they have no lasting effect.
        this.anchorU = 0.5F;
        this.anchorV = 1.0F;
        this.visible = true;
        this.flat = false;
        this.rotation = 0.0F;
        this.infoWindowAnchorU = 0.5F;
        this.infoWindowAnchorV = 0.0F;
        this.alpha = 1.0F;
        this.infoWindowMode = 0;
        this.position = position;
        this.title = title;
        this.snippet = snippet;
        View localInfoWindowView;
        // A null icon binder leaves icon null, which writeToParcel turns back into a null binder
        // for field 5.
        if (remoteIcon == null) {
            this.icon = null;
        } else {
            this.icon = new BitmapDescriptor(BinderStubs.asInterface(remoteIcon));
        }

        this.anchorU = anchorU;
        this.anchorV = anchorV;
        this.draggable = draggable;
        this.visible = visible;
        this.flat = flat;
        this.rotation = rotation;
        this.infoWindowAnchorU = infoWindowAnchorU;
        this.infoWindowAnchorV = infoWindowAnchorV;
        this.alpha = alpha;
        this.zIndex = zIndex;
        this.viewType = viewType;
        this.infoWindowMode = infoWindowMode;
        // The view binder goes through BinderStubs.asInterface and then unwrap; when asInterface
        // yields null, infoWindowView stays null.
        ObjectWrapper localInfoWindowViewObject = BinderStubs.asInterface(remoteInfoWindowView);
        if (localInfoWindowViewObject != null) {
            localInfoWindowView = (View) BinderStubs.unwrap(localInfoWindowViewObject);
        } else {
            localInfoWindowView = null;
        }

        this.infoWindowView = localInfoWindowView;
        this.tag = tag;
        this.elevation = elevation;
    }

    public MarkerOptions() {
        // The defaults are anchor (0.5, 1.0), info-window anchor (0.5, 0.0), visible, not flat,
        // unrotated, alpha 1 and info-window mode 0. draggable, zIndex, viewType and elevation
        // keep Java's zero defaults.
        this.anchorU = 0.5F;
        this.anchorV = 1.0F;
        this.visible = true;
        this.flat = false;
        this.rotation = 0.0F;
        this.infoWindowAnchorU = 0.5F;
        this.infoWindowAnchorV = 0.0F;
        this.alpha = 1.0F;
        this.infoWindowMode = 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Each field is tagged with a fixed id from 2 to 21, and the header from beginObject is
        // passed to finishObject after the last one.
        int header = ParcelWriter.beginObject(20293, dest);
        ParcelWriter.writeParcelable(dest, 2, this.position, flags);
        ParcelWriter.writeString(dest, 3, this.title);
        ParcelWriter.writeString(dest, 4, this.snippet);
        BitmapDescriptor icon = this.icon;
        ParcelWriter.writeBinder(dest, 5, icon == null ? null : icon.wrapper.asBinder());
        ParcelWriter.writeFloat(dest, 6, this.anchorU);
        ParcelWriter.writeFloat(dest, 7, this.anchorV);
        ParcelWriter.writeBoolean(dest, 8, this.draggable);
        ParcelWriter.writeBoolean(dest, 9, this.visible);
        ParcelWriter.writeBoolean(dest, 10, this.flat);
        ParcelWriter.writeFloat(dest, 11, this.rotation);
        ParcelWriter.writeFloat(dest, 12, this.infoWindowAnchorU);
        ParcelWriter.writeFloat(dest, 13, this.infoWindowAnchorV);
        ParcelWriter.writeFloat(dest, 14, this.alpha);
        ParcelWriter.writeFloat(dest, 15, this.zIndex);
        // Ids 17, 18 and 19 hold mode, view and viewType, which follows the constructor's
        // parameter order rather than the field declaration order.
        ParcelWriter.writeInt(dest, 17, this.infoWindowMode);
        // The view is wrapped in a new BinderStubs on every write, even when infoWindowView is
        // null.
        ParcelWriter.writeBinder(dest, 18, new BinderStubs(this.infoWindowView));
        ParcelWriter.writeInt(dest, 19, this.viewType);
        ParcelWriter.writeString(dest, 20, this.tag);
        ParcelWriter.writeFloat(dest, 21, this.elevation);
        ParcelWriter.finishObject(header, dest);
    }
}
