/*
 * Recreates an OfflineContent from a Parcel by first reading it with the reader's flag off. If
 * that read throws any Exception, it reads the same bytes again with the flag on, and an exception
 * from this second attempt propagates to the caller.
 */
package com.bitmovin.player.core.offline;

import android.os.Parcel;
import android.os.Parcelable;

import ci.Intrinsics;

import com.bitmovin.player.offline.OfflineContent;
import com.bitmovin.player.offline.OfflineContentParcelReader;

public final class OfflineContentCreator implements Parcelable.Creator {
    public static final OfflineContentCreator INSTANCE = new OfflineContentCreator();

    private OfflineContentCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "input");
        // Saved before the first attempt because a failed read may have advanced the position by
        // an unknown amount.
        int dataPosition = parcel.dataPosition();
        try {
            return OfflineContentParcelReader.read(parcel, false);
        } catch (Exception e) {
            // Rewind and read the same data again with the flag set
            parcel.setDataPosition(dataPosition);
            return OfflineContentParcelReader.read(parcel, true);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new OfflineContent[i];
    }
}
