/*
 * Lists the four streaming formats and makes them Parcelable, so a constant can be written to and
 * read back from an android.os.Parcel.
 */
package com.bitmovin.player.api.source;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The streaming format of a source. The order of the constants is relied on by switch maps over
 * their ordinals (Dash 0, Hls 1, Smooth 2, Progressive 3). Parcelled by name.
 */
public enum SourceType implements Parcelable {
    Dash,
    Hls,
    Smooth,
    Progressive;

    public static final Parcelable.Creator<SourceType> CREATOR = new Parcelable.Creator<SourceType>() {
        @Override
        public SourceType createFromParcel(Parcel parcel) {
            // valueOf throws IllegalArgumentException for a name that no constant has, and
            // NullPointerException when the parcel holds null.
            return SourceType.valueOf(parcel.readString());
        }

        @Override
        public SourceType[] newArray(int size) {
            return new SourceType[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the name rather than the ordinal keeps parcelled values readable even if the
        // constants are reordered.
        dest.writeString(name());
    }
}
