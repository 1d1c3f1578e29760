/** Stand-in for the Maps SDK's internal parcel helper: writes interfaces as binders and reads a flagged parcelable. */
package mapsdelegate;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    /** A class-load marker that callers read and do not use. */
    public static int initFlag;

    private ParcelHelper() {
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /** Reads the 0 or 1 presence flag, then the value when it is 1. */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
