/*
 * Mutable builder whose public fields feed ItemPayload. By default autoplay is on, currentTime is
 * -1 and playbackRate is 1.0.
 */
package cast.session;

import com.google.android.gms.cast.MediaInfo;

import org.json.JSONObject;

public final class MediaLoadRequestBuilder {
    public MediaInfo mediaInfo;
    public QueueRecord queueData;
    public Boolean autoplay = Boolean.TRUE;
    public long currentTime = -1L;
    public double playbackRate = 1.0;
    public long[] activeTrackIds;
    public JSONObject customData;

    public final ItemPayload build() {
        // credentials, atvCredentials, language and requestContext are always passed as null and
        // requestId as 0, because the builder has no fields for them.
        return new ItemPayload(
                this.mediaInfo,
                this.queueData,
                this.autoplay,
                this.currentTime,
                this.playbackRate,
                this.activeTrackIds,
                this.customData,
                null,
                null,
                null,
                null,
                0L);
    }
}
