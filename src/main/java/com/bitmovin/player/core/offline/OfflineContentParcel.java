/*
 * Carries an offline content payload between components as a Parcelable: an optional byte array, a
 * required cache directory, an optional file, an enabled flag and a resource identifier callback.
 * writeToParcel and ParcelCreator must keep the same field order, because a Parcel stores values
 * by position with no field names.
 */
package com.bitmovin.player.core.offline;

import android.os.Parcel;
import android.os.Parcelable;

import ci.Intrinsics;

import com.bitmovin.player.api.offline.ResourceIdentifierCallback;
import com.bitmovin.player.core.util.ParcelableCompat;

import java.io.File;

public final class OfflineContentParcel implements Parcelable {
    public static final ConstructorMarker defaultTag = new ConstructorMarker(0);
    public static final Parcelable.Creator<OfflineContentParcel> CREATOR = new ParcelCreator();
    public final File cacheDirectory;
    /**
     * May be null; writeByteArray writes a length of -1 for null and createByteArray turns that
     * back into null.
     */
    public final byte[] content;
    public final boolean enabled;
    public final File file;
    public final ResourceIdentifierCallback resourceIdentifierCallback;

    public static final class ConstructorMarker {
        public ConstructorMarker(int i) {
            this();
        }

        private ConstructorMarker() {
        }
    }

    public OfflineContentParcel(byte[] content, File cacheDirectory, File file, boolean enabled, ResourceIdentifierCallback resourceIdentifierCallback) {
        // Only cacheDirectory is required here; the other references may be null.
        Intrinsics.checkNotNullParameter(cacheDirectory, "cacheDirectory");
        this.content = content;
        this.cacheDirectory = cacheDirectory;
        this.file = file;
        this.enabled = enabled;
        this.resourceIdentifierCallback = resourceIdentifierCallback;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeByteArray(this.content);
        parcel.writeSerializable(this.cacheDirectory);
        parcel.writeSerializable(this.file);
        // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelableCompat.INSTANCE.getClass();
        // Written last, so the creator reads it last through the matching readParcelableCompat
        // call.
        ParcelableCompat.writeParcelableCompat(this.resourceIdentifierCallback, parcel, i);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in write order: the byte array, the two Serializable Files, the int flag, then
            // the callback.
            byte[] content = parcel.createByteArray();
            File cacheDirectory = (File) parcel.readSerializable();
            File file = (File) parcel.readSerializable();
            boolean enabled = parcel.readInt() != 0;
            ParcelableCompat.INSTANCE.getClass();
            ResourceIdentifierCallback resourceIdentifierCallback = (ResourceIdentifierCallback) ParcelableCompat.readParcelableCompat(parcel);
            return new OfflineContentParcel(content, cacheDirectory, file, enabled, resourceIdentifierCallback);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new OfflineContentParcel[i];
        }
    }
}
