/*
 * Immutable parcelable pair of an application id and a session id. Two instances are equal when
 * both strings match pairwise, and hashCode hashes the same two fields, so equal objects hash
 * alike. writeToParcel stores them as fields 1 and 2.
 */
package cast.session;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;

import safeparcel.BaseParcelable;
import app.bridge.util.TypedParcelCreator;
import parcelio.ParcelWriter;

public final class Credentials2 extends BaseParcelable {

    @NonNull
    public static final Parcelable.Creator<Credentials2> CREATOR = new TypedParcelCreator(9);
    public final String applicationId;
    public final String sessionId;

    public Credentials2(String applicationId, String sessionId) {
        this.applicationId = applicationId;
        this.sessionId = sessionId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Credentials2)) {
            return false;
        }
        Credentials2 other = (Credentials2) obj;
        return com.facebook.imagepipeline.nativecode.b_2.g(this.applicationId, other.applicationId)
            && com.facebook.imagepipeline.nativecode.b_2.g(this.sessionId, other.sessionId);
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.applicationId, this.sessionId});
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here is passed back to finishObjectHeader, so every field write for
        // this object must sit between the two calls.
        int x = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 1, this.applicationId);
        ParcelWriter.writeString(parcel, 2, this.sessionId);
        ParcelWriter.finishObjectHeader(x, parcel);
    }
}
