// Stand-in for a PAL SDK internal under its release-build name (the GASS signal client that the merged ResourceHolder kind 9 runs): called members only. (the signal response parcel): its raw bytes in A and parsed message in s.
package com.google.android.gms.internal.pal;

import android.os.Parcel;
import android.os.Parcelable;

public class ed_2 {
    public static final Parcelable.Creator<ed_2> CREATOR = new Parcelable.Creator<ed_2>() {
        @Override
        public ed_2 createFromParcel(Parcel in) {
            ed_2 response = new ed_2();
            response.A = in.createByteArray();
            return response;
        }

        @Override
        public ed_2[] newArray(int size) {
            return new ed_2[size];
        }
    };
    public b9_2 s;
    public byte[] A;

    public void zzb() {
        if (s == null && A == null) {
            throw new IllegalStateException("empty response");
        }
    }
}
