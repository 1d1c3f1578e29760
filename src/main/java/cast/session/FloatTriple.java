/*
 * Stores three immutable floats and writes them into a Parcel as a tagged object, with field ids
 * 2, 3 and 4 for x, y and z.
 */
package cast.session;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import app.bridge.util.TypedParcelCreator;
import parcelbase.BaseParcelable;
import parcelio.ParcelWriter;

public final class FloatTriple extends BaseParcelable {
    public static final Parcelable.Creator<FloatTriple> CREATOR = new TypedParcelCreator(10);
    public final float x;
    public final float y;
    public final float z;

    public FloatTriple(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatTriple)) {
            return false;
        }
        FloatTriple floatTriple = (FloatTriple) obj;
        float x = this.x;
        float x2 = floatTriple.x;
        // Primitive == is used, so a triple holding NaN in any component equals only itself,
        // through the identity check above.
        return x == x2 && this.y == floatTriple.y && this.z == floatTriple.z;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.x), Float.valueOf(this.y), Float.valueOf(this.z)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // finishObject must receive the header that beginObject returned; the writes between the
        // two calls define the parcel layout.
        int header = ParcelWriter.beginObject(20293, parcel);
        ParcelWriter.writeFloat(parcel, 2, this.x);
        ParcelWriter.writeFloat(parcel, 3, this.y);
        ParcelWriter.writeFloat(parcel, 4, this.z);
        ParcelWriter.finishObject(header, parcel);
    }
}
