/*
 * Extends a Media3 StreamKey with an extra selectionIndex and makes it Parcelable: writeToParcel
 * appends selectionIndex after the superclass's fields, and CREATOR reads four ints back in
 * constructor order. Equality is decided by the three inherited indices alone, so any StreamKey,
 * not only an ExtendedStreamKey, can compare equal to one.
 */
package com.bitmovin.player.core.offline;

import android.os.Parcel;
import android.os.Parcelable;

import ci.Intrinsics;

import com.bitmovin.media3.common.StreamKey;

public final class ExtendedStreamKey extends StreamKey {
    public static final Parcelable.Creator<ExtendedStreamKey> CREATOR;
    public final int selectionIndex;

    static {
        new ConstructorMarker(0);
        CREATOR = new Parcelable.Creator() {
            @Override // android.os.Parcelable.Creator
            public final Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Arguments are read as periodIndex, groupIndex, streamIndex, selectionIndex, so
                // this only round-trips while writeToParcel emits exactly those three inherited
                // ints followed by selectionIndex; reordering either side shifts every value.
                return new ExtendedStreamKey(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
            }

            @Override // android.os.Parcelable.Creator
            public final Object[] newArray(int i) {
                return new ExtendedStreamKey[i];
            }
        };
    }

    public static final class ConstructorMarker {
        public ConstructorMarker(int i) {
            this();
        }

        private ConstructorMarker() {
        }
    }

    public ExtendedStreamKey(int periodIndex, int groupIndex, int streamIndex, int selectionIndex) {
        super(periodIndex, groupIndex, streamIndex);
        this.selectionIndex = selectionIndex;
    }

    // selectionIndex is not part of the comparison
    @Override // com.bitmovin.media3.common.StreamKey
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreamKey)) {
            return false;
        }
        StreamKey streamKey = (StreamKey) obj;
        int otherPeriodIndex = streamKey.periodIndex;
        int periodIndex = this.periodIndex;
        // True only when all three indices match: an ExtendedStreamKey (0,1,2) with selectionIndex
        // 5 equals a plain StreamKey(0,1,2) but not StreamKey(0,1,3).
        return (periodIndex != otherPeriodIndex || this.groupIndex != streamKey.groupIndex || this.streamIndex != streamKey.streamIndex) ? false : true;
    }

    @Override // com.bitmovin.media3.common.StreamKey, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.selectionIndex);
    }
}
