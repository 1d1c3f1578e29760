/**
 * Stand-in for the local-notifications library's bundle helpers: a Bundle from the bytes
 * stored in the work_data table (a marshalled Parcel).
 */
package bundles;

import android.os.Bundle;
import android.os.Parcel;

public final class BundleCodec {
    private BundleCodec() {
    }

    public static Bundle fromBytes(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return parcel.readBundle(BundleCodec.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }
}
