/*
 * Reads and writes one Parcelable through a Parcel, choosing the read overload by Android API
 * level.
 */
package com.bitmovin.player.core.util;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import ci.c;

public final class ParcelableCompat {
    public static final ParcelableCompat INSTANCE = new ParcelableCompat();

    private ParcelableCompat() {
    }

    public static Parcelable readParcelableCompat(Parcel parcel) {
        c.r(parcel, "parcel");
        // Unparcelling uses the class loader of ParcelableCompat, so any class read must be
        // visible to that loader.
        ClassLoader classLoader = ParcelableCompat.class.getClassLoader();
        if (Build.VERSION.SDK_INT >= 33) {
            return parcel.readParcelable(classLoader, Parcelable.class);
        }
        return parcel.readParcelable(classLoader);
    }

    public static void writeParcelableCompat(Object obj, Parcel parcel, int i) {
        c.r(parcel, "parcel");
        // A value that is not a Parcelable, including null, is written as null.
        parcel.writeParcelable(obj instanceof Parcelable ? (Parcelable) obj : null, i);
    }
}
