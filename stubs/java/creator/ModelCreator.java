/**
 * Stand-in for the Maps SDK's merged safe-parcel creator under the renamed name
 * creator.ModelCreator: kind picks the model class (11 ground overlay options, 14 JSON feature, 15
 * marker options, 17 marker snapshot) that it reads back from the fields its writeToParcel writes.
 */
package creator;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import maps.model.GroundOverlayOptions;
import maps.model.JsonFeature;
import maps.model.MarkerOptions;
import maps.model.MarkerSnapshot;

@SuppressWarnings("rawtypes")
public final class ModelCreator implements Parcelable.Creator {
    public final int kind;

    public ModelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        switch (kind) {
            case 11: {
                IBinder image = null;
                LatLng location = null;
                LatLngBounds bounds = null;
                float width = 0f, height = 0f, bearing = 0f, zIndex = 0f, transparency = 0f, anchorU = 0f, anchorV = 0f;
                boolean visible = false, clickable = false;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2: image = SafeParcelReader.readIBinder(parcel, header); break;
                        case 3: location = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR); break;
                        case 4: width = SafeParcelReader.readFloat(parcel, header); break;
                        case 5: height = SafeParcelReader.readFloat(parcel, header); break;
                        case 6: bounds = SafeParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR); break;
                        case 7: bearing = SafeParcelReader.readFloat(parcel, header); break;
                        case 8: zIndex = SafeParcelReader.readFloat(parcel, header); break;
                        case 9: visible = SafeParcelReader.readBoolean(parcel, header); break;
                        case 10: transparency = SafeParcelReader.readFloat(parcel, header); break;
                        case 11: anchorU = SafeParcelReader.readFloat(parcel, header); break;
                        case 12: anchorV = SafeParcelReader.readFloat(parcel, header); break;
                        case 13: clickable = SafeParcelReader.readBoolean(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GroundOverlayOptions(image, location, width, height, bounds, bearing, zIndex, visible,
                        transparency, anchorU, anchorV, clickable);
            }
            case 14: {
                String json = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(header) == 2) {
                        json = SafeParcelReader.createString(parcel, header);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new JsonFeature(json);
            }
            case 15: {
                LatLng position = null;
                String title = null, snippet = null, tag = null;
                IBinder icon = null, infoWindowView = null;
                float anchorU = 0f, anchorV = 0f, rotation = 0f, infoWindowAnchorU = 0f, infoWindowAnchorV = 0f;
                float alpha = 0f, zIndex = 0f, elevation = 0f;
                boolean draggable = false, visible = false, flat = false;
                int infoWindowMode = 0, viewType = 0;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2: position = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR); break;
                        case 3: title = SafeParcelReader.createString(parcel, header); break;
                        case 4: snippet = SafeParcelReader.createString(parcel, header); break;
                        case 5: icon = SafeParcelReader.readIBinder(parcel, header); break;
                        case 6: anchorU = SafeParcelReader.readFloat(parcel, header); break;
                        case 7: anchorV = SafeParcelReader.readFloat(parcel, header); break;
                        case 8: draggable = SafeParcelReader.readBoolean(parcel, header); break;
                        case 9: visible = SafeParcelReader.readBoolean(parcel, header); break;
                        case 10: flat = SafeParcelReader.readBoolean(parcel, header); break;
                        case 11: rotation = SafeParcelReader.readFloat(parcel, header); break;
                        case 12: infoWindowAnchorU = SafeParcelReader.readFloat(parcel, header); break;
                        case 13: infoWindowAnchorV = SafeParcelReader.readFloat(parcel, header); break;
                        case 14: alpha = SafeParcelReader.readFloat(parcel, header); break;
                        case 15: zIndex = SafeParcelReader.readFloat(parcel, header); break;
                        case 17: infoWindowMode = SafeParcelReader.readInt(parcel, header); break;
                        case 18: infoWindowView = SafeParcelReader.readIBinder(parcel, header); break;
                        case 19: viewType = SafeParcelReader.readInt(parcel, header); break;
                        case 20: tag = SafeParcelReader.createString(parcel, header); break;
                        case 21: elevation = SafeParcelReader.readFloat(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new MarkerOptions(position, title, snippet, icon, anchorU, anchorV, draggable, visible, flat,
                        rotation, infoWindowAnchorU, infoWindowAnchorV, alpha, zIndex, infoWindowMode, infoWindowView,
                        viewType, tag, elevation);
            }
            case 17: {
                LatLng position = null;
                String title = null, snippet = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2: position = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR); break;
                        case 3: title = SafeParcelReader.createString(parcel, header); break;
                        case 4: snippet = SafeParcelReader.createString(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new MarkerSnapshot(position, title, snippet);
            }
            default:
                throw new IllegalStateException("no model class of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 11: return new GroundOverlayOptions[size];
            case 14: return new JsonFeature[size];
            case 15: return new MarkerOptions[size];
            case 17: return new MarkerSnapshot[size];
            default: return new Object[size];
        }
    }
}
