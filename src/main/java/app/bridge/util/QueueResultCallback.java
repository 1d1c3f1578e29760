/*
 * Handles the replies to three kinds of cast requests, chosen by callbackKind. Kinds 0 and 1
 * finish a MediaQueue item-id or item request: they log a nonzero statusCode, clear the matching
 * pending field so the next request can go out, and repost PrefetchTask after 500 ms if ids are
 * still waiting. Any other kind treats target as a cast loader and reports the load outcome
 * through its InternalEventEmitter, either as an info event or as a warning carrying the media
 * error details.
 */
package app.bridge.util;

import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.internal.InternalEventEmitter;
import com.google.android.gms.cast.MediaError;
import com.google.android.gms.common.api.Status;

import kc.BaseCastCallback;
import kc.ResultCallback;
import app.maps.bridge.IndentUtils;

public final class QueueResultCallback implements ResultCallback {
    /**
     * 0 for the item-id reply, 1 for the item reply, anything else for a stream load reply, and it
     * decides the type target is cast to.
     */
    public final int callbackKind;
    public final Object target;

    public QueueResultCallback(Object target, int callbackKind) {
        this.callbackKind = callbackKind;
        this.target = target;
    }

    @Override // kc.ResultCallback
    public final void onResult(BaseCastCallback baseCastCallback) {
        MediaError mediaError;
        switch (this.callbackKind) {
            case 0:
                MediaQueue mediaQueue = (MediaQueue) this.target;
                Status status = ((MediaErrorProvider) baseCastCallback).getStatus();
                int statusCode = status.f;
                if (statusCode != 0) {
                    mediaQueue.log.log(String.format("Error fetching queue item ids, statusCode=%s, statusMessage=%s", Integer.valueOf(statusCode), status.s), new Object[0]);
                }
                // Clearing the field lets requestItemIds send again, since that method returns
                // early while it is non-null.
                mediaQueue.pendingItemIdsRequest = null;
                if (!mediaQueue.pendingPrefetchIds.isEmpty()) {
                    mediaQueue.handler.removeCallbacks(mediaQueue.prefetchTask);
                    mediaQueue.handler.postDelayed(mediaQueue.prefetchTask, 500);
                    return;
                }
                return;
            case 1:
                MediaQueue mediaQueue2 = (MediaQueue) this.target;
                Status status2 = ((MediaErrorProvider) baseCastCallback).getStatus();
                int statusCode2 = status2.f;
                if (statusCode2 != 0) {
                    mediaQueue2.log.log(String.format("Error fetching queue items, statusCode=%s, statusMessage=%s", Integer.valueOf(statusCode2), status2.s), new Object[0]);
                }
                // PrefetchTask sends nothing while this field is non-null, so it must be cleared
                // before the repost below.
                mediaQueue2.pendingItemsRequest = null;
                // While this request was out, PrefetchTask skipped and left the queued ids in
                // place, so reposting gives them another run now that the field is clear.
                if (!mediaQueue2.pendingPrefetchIds.isEmpty()) {
                    mediaQueue2.handler.removeCallbacks(mediaQueue2.prefetchTask);
                    mediaQueue2.handler.postDelayed(mediaQueue2.prefetchTask, 500);
                    return;
                }
                return;
            default:
                MediaErrorProvider mediaErrorProvider = (MediaErrorProvider) baseCastCallback;
                // A status value of 16 keeps the loader's e field, and any other status sets it to
                // null.
                boolean isStatus16 = mediaErrorProvider.getStatus().f == 16;
                com.bitmovin.player.core.g.l_2 castLoader = (com.bitmovin.player.core.g.l_2) this.target;
                if (!isStatus16) {
                    castLoader.e = null;
                }
                mediaError = mediaErrorProvider.getMediaError();
                // Without a media error, only the cast status is reported, as an info event.
                if (mediaError == null) {
                    castLoader.c_3.g(new PlayerEvent.Info("Loading the stream on the connected cast-compatible device resulted in cast status " + mediaErrorProvider.getStatus() + ". See https://developers.google.com/android/reference/com/google/android/gms/cast/CastStatusCodes for details. "));
                    return;
                }
                InternalEventEmitter internalEventEmitter = castLoader.c_3;
                StringBuilder sb = new StringBuilder("\n        A media error occurred when loading the stream on the connected cast-compatible device:\n        Cast Status: ");
                Status status3 = mediaErrorProvider.getStatus();
                sb.append(status3);
                sb.append("\n        Reason: ");
                sb.append(mediaError.f0);
                sb.append("\n        Type: ");
                sb.append(mediaError.f);
                sb.append("\n        Detailed error code: ");
                sb.append(mediaError.A);
                sb.append("\n\n        See https://developers.google.com/android/reference/com/google/android/gms/cast/MediaError for details.\n        ");
                // The assembled text, passed through IndentUtils.trimIndent, is emitted as a
                // RemotePlaybackFailed warning.
                internalEventEmitter.g(new PlayerEvent.Warning(PlayerWarningCode.RemotePlaybackFailed, IndentUtils.trimIndent(sb.toString())));
                return;
        }
    }
}
