// Stand-in for a PAL SDK internal under its release-build name (the GASS signal client that the merged ResourceHolder kind 9 runs): called members only. (the signal request parcel).
package com.google.android.gms.internal.pal;

import android.os.Parcel;

public class cd_2 {
    private final int version;
    private final String first;
    private final String second;

    public cd_2(int version, String first, String second) {
        this.version = version;
        this.first = first;
        this.second = second;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(version);
        out.writeString(first);
        out.writeString(second);
    }
}
