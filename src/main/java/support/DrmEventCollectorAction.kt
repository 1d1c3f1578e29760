/*
 * Scans the current timeline window of one source for DRM init data and emits a DrmDataParsed
 * event for each new PSSH payload. The collector supplies the player, the source ID and the event
 * emitter. It also supplies pendingEvents, which here serves as the list of payloads already
 * reported. That list must persist across calls for repeats to be suppressed.
 */
package support

import com.bitmovin.media3.common.DrmInitData
import com.bitmovin.media3.exoplayer.dash.manifest.DashManifest
import com.bitmovin.media3.exoplayer.hls.HlsManifest
import com.bitmovin.player.api.drm.DrmData
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.drm2.DrmEventCollector
import com.bitmovin.player.core.exoplayer.TimelineExtensions
import com.bitmovin.player.core.playback3.WindowInfo

/**
 * The step a [DrmEventCollector] runs for each window information of its source: the DRM init
 * data that the source's manifest declares (DASH: the formats of every representation; HLS: the
 * session keys of the multivariant playlist and the keys of the media playlist's segments) is
 * reported as DrmDataParsed, one event per PSSH box not reported before.
 */
internal class DrmEventCollectorAction(private val collector: DrmEventCollector) : suspend (WindowInfo) -> Unit {
    override suspend fun invoke(windowInfo: WindowInfo) {
        // The window information passed in is not read. The window is looked up in the player's
        // current timeline by source ID, and nothing happens while that source has no window.
        val window = TimelineExtensions.findWindow(collector.exoPlayer.currentTimeline, collector.sourceId) ?: return
        // For DASH, every representation of every adaptation set in every period contributes its
        // format's init data, and formats without any are skipped. Manifests of any other kind
        // give an empty list, so nothing is emitted.
        val drmInitData = when (val manifest = window.manifest) {
            is DashManifest -> (0 until manifest.periodCount).flatMap { periodIndex ->
                manifest.getPeriod(periodIndex).adaptationSets.flatMap { adaptationSet ->
                    adaptationSet.representations.mapNotNull { it.format.drmInitData }
                }
            }
            is HlsManifest ->
                manifest.multivariantPlaylist.sessionKeyDrmInitData +
                    manifest.mediaPlaylist.segments.mapNotNull { it.drmInitData }
            else -> emptyList()
        }
        for (schemeData in drmInitData.flatMap { it.schemeDatas() }) {
            // Scheme data without a payload cannot form a PSSH box and is skipped.
            val data = schemeData.data ?: continue
            val drmData = DrmData(data, DrmData.Type.PsshBox)
            @Suppress("UNCHECKED_CAST")
            val reported = collector.pendingEvents as MutableList<Any>
            // Whether a repeated payload is caught depends on DrmData's equals. A payload is added
            // to the list before its event goes out, so a later call sees it as reported.
            if (drmData !in reported) {
                reported.add(drmData)
                collector.eventEmitter.emit(SourceEvent.DrmDataParsed(drmData))
            }
        }
    }

    /**
     * Expands the indexed scheme data into a list, in index order, so that it can be flattened
     * with the rest.
     */
    private fun DrmInitData.schemeDatas(): List<DrmInitData.SchemeData> = (0 until schemeDataCount).map(::get)
}
