/** Stand-in for the ads SDK's gmsg request parcel under its release-build name: a version and a payload. */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class iv0 implements Parcelable {
    public final int version;
    public final byte[] payload;

    public iv0(int version, byte[] payload) {
        this.version = version;
        this.payload = payload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(version);
        dest.writeByteArray(payload);
    }
}
