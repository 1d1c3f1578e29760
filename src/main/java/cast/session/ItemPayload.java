/*
 * Immutable load-request payload whose fields are all set in the constructor except
 * customDataJson, which is filled later. equals and hashCode cover every constructor field,
 * comparing the JSON custom data through JsonComparator and the track-id array by content.
 * writeToParcel first turns customData into a string, then writes the fields in a fixed numbered
 * order between a header begin and finish.
 */
package cast.session;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.cast.MediaInfo;

import java.util.Arrays;

import org.json.JSONObject;

import castutil.CastLogger;
import jsonutil.JsonComparator;
import safeparcel.BaseParcelable;
import app.bridge.util.TypedParcelCreator;
import parcelio.ParcelWriter;

/**
 * Information to be submitted with the load request for loading a media item. Includes media item,
 * the starting time, autoplay flag, playback rate and custom data.
 */
public final class ItemPayload extends BaseParcelable {
    public static final CastLogger LOG = new CastLogger("MediaLoadRequestData");
    @NonNull
    public static final Parcelable.Creator<ItemPayload> CREATOR = new TypedParcelCreator(19);
    public final MediaInfo mediaInfo;
    public final QueueRecord queueData;
    public final Boolean autoplay;
    public final long currentTime;
    public final double playbackRate;
    public final long[] activeTrackIds;
    public final JSONObject customData;
    public final String credentials;
    public final String atvCredentials;
    public final String language;
    public final String requestContext;
    public final long requestId;
    /**
     * The constructor does not set this field. Each writeToParcel call overwrites it with
     * customData's string form, or null, and this string is what gets parcelled in place of the
     * JSONObject.
     */
    public String customDataJson;

    public ItemPayload(MediaInfo mediaInfo,
                       QueueRecord queueData,
                       Boolean autoplay,
                       long currentTime,
                       double playbackRate,
                       long[] activeTrackIds,
                       JSONObject customData,
                       String credentials,
                       String atvCredentials,
                       String language,
                       String requestContext,
                       long requestId) {
        this.mediaInfo = mediaInfo;
        this.queueData = queueData;
        this.autoplay = autoplay;
        this.currentTime = currentTime;
        this.playbackRate = playbackRate;
        this.activeTrackIds = activeTrackIds;
        this.customData = customData;
        this.credentials = credentials;
        this.atvCredentials = atvCredentials;
        this.language = language;
        this.requestContext = requestContext;
        this.requestId = requestId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemPayload)) {
            return false;
        }
        ItemPayload other = (ItemPayload) obj;
        JSONObject otherCustomData = other.customData;
        // customData is compared first, through JsonComparator rather than by reference. The track
        // ids use Arrays.equals, so two arrays holding the same ids in the same order match, and
        // two null arrays also match.
        return JsonComparator.areEqual(this.customData, otherCustomData)
                && com.facebook.imagepipeline.nativecode.b_2.g(this.mediaInfo, other.mediaInfo)
                && com.facebook.imagepipeline.nativecode.b_2.g(this.queueData, other.queueData)
                && com.facebook.imagepipeline.nativecode.b_2.g(this.autoplay, other.autoplay)
                && this.currentTime == other.currentTime
                && this.playbackRate == other.playbackRate
                && Arrays.equals(this.activeTrackIds, other.activeTrackIds)
                && com.facebook.imagepipeline.nativecode.b_2.g(this.credentials, other.credentials)
                && com.facebook.imagepipeline.nativecode.b_2.g(this.atvCredentials, other.atvCredentials)
                && com.facebook.imagepipeline.nativecode.b_2.g(this.language, other.language)
                && com.facebook.imagepipeline.nativecode.b_2.g(this.requestContext, other.requestContext)
                && this.requestId == other.requestId;
    }

    public final int hashCode() {
        // The array and the JSON object are hashed by value: the ids through Arrays.hashCode and
        // the JSON through its string form. Two payloads with equal ids in different array
        // instances therefore hash alike.
        return Arrays.hashCode(new Object[]{
                this.mediaInfo,
                this.queueData,
                this.autoplay,
                Long.valueOf(this.currentTime),
                Double.valueOf(this.playbackRate),
                Integer.valueOf(Arrays.hashCode(this.activeTrackIds)),
                String.valueOf(this.customData),
                this.credentials,
                this.atvCredentials,
                this.language,
                this.requestContext,
                Long.valueOf(this.requestId)});
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        JSONObject customData = this.customData;
        // Refreshing customDataJson here keeps the parcelled string in step with customData. A
        // null customData leaves customDataJson null.
        this.customDataJson = customData == null ? null : customData.toString();
        int x = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeParcelable(parcel, 2, this.mediaInfo, flags);
        ParcelWriter.writeParcelable(parcel, 3, this.queueData, flags);
        Boolean autoplay = this.autoplay;
        // autoplay is written directly onto the parcel, as a header int followed by 1 or 0, and
        // only when it is non-null. A null autoplay writes nothing for this field.
        if (autoplay != null) {
            parcel.writeInt(262148);
            parcel.writeInt(autoplay.booleanValue() ? 1 : 0);
        }
        // The remaining fields keep ascending numbers 5 through 13. Field 8 carries the string
        // form of customData rather than the JSONObject.
        ParcelWriter.writeLong(parcel, 5, this.currentTime);
        ParcelWriter.writeDouble(parcel, 6, this.playbackRate);
        ParcelWriter.writeLongArray(parcel, 7, this.activeTrackIds);
        ParcelWriter.writeString(parcel, 8, this.customDataJson);
        ParcelWriter.writeString(parcel, 9, this.credentials);
        ParcelWriter.writeString(parcel, 10, this.atvCredentials);
        ParcelWriter.writeString(parcel, 11, this.language);
        ParcelWriter.writeString(parcel, 12, this.requestContext);
        ParcelWriter.writeLong(parcel, 13, this.requestId);
        ParcelWriter.finishObjectHeader(x, parcel);
    }
}
