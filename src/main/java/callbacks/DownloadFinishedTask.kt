/*
 * Turns a finished-download event from the player into an analytics HttpRequest record and hands
 * it to the tracking adapter. invoke maps the player's request type onto the analytics type and
 * stamps the record with the current time. It then wraps the record in a kind-0 ClosureAdapter and
 * passes that to adapter.c_3.b. When that callback is later invoked with an
 * OnDownloadFinishedEventListener, the listener receives the request inside an
 * OnDownloadFinishedEventObject.
 */
package callbacks

import com.bitmovin.analytics.bitmovin.player.features.BitmovinHttpRequestTrackingAdapter
import com.bitmovin.analytics.features.httprequesttracking.HttpRequest
import com.bitmovin.analytics.utils.Util
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.network.HttpRequestType

import kotlin.jvm.internal.Lambda

class DownloadFinishedTask(
    @JvmField val adapter: BitmovinHttpRequestTrackingAdapter,
    @JvmField val event: SourceEvent.DownloadFinished
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val requestType: HttpRequestType? = event.downloadType
        // maps the player's request type to the analytics request type
        val type = when (if (requestType == null) -1 else BitmovinHttpRequestTrackingAdapter.WhenMappings.`$SwitchMap$com$bitmovin$player$api$network$HttpRequestType`[requestType.ordinal]) {
            1 -> com.bitmovin.analytics.features.httprequesttracking.HttpRequestType.DRM_LICENSE_WIDEVINE
            2 -> com.bitmovin.analytics.features.httprequesttracking.HttpRequestType.MEDIA_THUMBNAILS
            3 -> com.bitmovin.analytics.features.httprequesttracking.HttpRequestType.MANIFEST_DASH
            4 -> com.bitmovin.analytics.features.httprequesttracking.HttpRequestType.MANIFEST_HLS_MASTER
            5 -> com.bitmovin.analytics.features.httprequesttracking.HttpRequestType.MANIFEST_HLS_VARIANT
            6 -> com.bitmovin.analytics.features.httprequesttracking.HttpRequestType.MANIFEST_SMOOTH
            7 -> com.bitmovin.analytics.features.httprequesttracking.HttpRequestType.MEDIA_VIDEO
            8 -> com.bitmovin.analytics.features.httprequesttracking.HttpRequestType.MEDIA_AUDIO
            9 -> com.bitmovin.analytics.features.httprequesttracking.HttpRequestType.MEDIA_PROGRESSIVE
            10 -> com.bitmovin.analytics.features.httprequesttracking.HttpRequestType.MEDIA_SUBTITLES
            11 -> com.bitmovin.analytics.features.httprequesttracking.HttpRequestType.KEY_HLS_AES
            else -> com.bitmovin.analytics.features.httprequesttracking.HttpRequestType.UNKNOWN
        }
        // Fields are filled in this order: current time, mapped type, URL, last redirect, status,
        // download time passed through Util.c, a null, size and success flag. The timestamp is
        // taken when this task runs, not when the download ended.
        val request = HttpRequest(
            System.currentTimeMillis(),
            type,
            event.url,
            event.lastRedirectLocation,
            event.httpStatus,
            Util.c(event.downloadTime),
            null,
            event.size,
            event.isSuccess
        )
        adapter.c_3.b(ClosureAdapter(request, 0))
    }
}
