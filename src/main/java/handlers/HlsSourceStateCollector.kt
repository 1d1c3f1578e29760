/*
 * Runs once for each window update of an HLS source. It finds the source's window in the player's
 * current timeline and walks the media playlist's tags in order. It adds up segment durations to
 * know the time of each SCTE tag. Each new piece of metadata is emitted and scheduled through the
 * handler's event emitter and schedule. The handler's playlist field is the state shared between
 * calls.
 */
package handlers

import com.bitmovin.media3.common.util.Util
import com.bitmovin.media3.exoplayer.hls.HlsManifest
import com.bitmovin.media3.exoplayer.hls.playlist.ScteTag
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.metadata.scte.ScteMessage
import com.bitmovin.player.core.exoplayer.TimelineExtensions
import com.bitmovin.player.core.helper.MetadataConverter
import com.bitmovin.player.core.playback3.WindowInfo
import com.bitmovin.player.core.playback3.WindowInfoKt
import com.bitmovin.player.core.sync.HlsSourceHandler
import com.bitmovin.player.core.sync.MetadataHolder

/**
 * The step an [HlsSourceHandler] runs for each window of its source: the SCTE-35 tags of the
 * window's media playlist are turned into metadata (MetadataConverter); each one not seen before
 * is reported as MetadataParsed and scheduled at its time. A playlist that was handled already is skipped.
 */
class HlsSourceStateCollector(private val handler: HlsSourceHandler) : suspend (WindowInfo) -> Unit {
    override suspend fun invoke(windowInfo: WindowInfo) {
        // The search is by source id in the current timeline. When the source is not in it,
        // nothing is done for this update.
        val window = TimelineExtensions.findWindow(handler.exoPlayer.currentTimeline, handler.sourceId) ?: return
        // A manifest that is not HLS, or a window without a media playlist, ends the step.
        val playlist = (window.manifest as? HlsManifest)?.mediaPlaylist ?: return
        // The same playlist as the last one handled means its tags were already processed. Updates
        // that bring no new playlist are skipped.
        if (playlist == handler.playlist) return
        // The playlist is stored before its tags are handled, so a later update with this playlist
        // is skipped.
        handler.playlist = playlist

        // Times are those the player reports for HLS: the window's offset in the session plus the
        // position in the window.
        var timeUs = Util.msToUs(WindowInfoKt.getWindowOffset(windowInfo))
        // A tag's time is the window offset plus the durations of all #EXTINF segments before it.
        // So an SCTE tag gets the start time of the segment that follows it.
        for (tag in playlist.tags) {
            when {
                // "#EXTINF:6.006,title" gives 6.006 s and adds 6006000 µs. A duration that does
                // not parse adds 0.
                tag.startsWith(SEGMENT_DURATION_TAG) ->
                    timeUs += ((tag.substring(SEGMENT_DURATION_TAG.length).substringBefore(',').toDoubleOrNull() ?: 0.0) * 1_000_000).toLong()
                // The match is by prefix, so "#EXT-X-CUE-OUT" also takes tags that begin with it,
                // such as "#EXT-X-CUE-OUT-CONT".
                SCTE_TAGS.any { tag.startsWith(it) } -> {
                    // Everything after the first colon is the attribute part. A tag without a
                    // colon, like "#EXT-X-CUE-IN", yields "".
                    val metadata = MetadataConverter.convertScteTag(ScteTag(tag.substringAfter(':', ""), timeUs))
                    // A tag whose attributes give no message is left out, as empty metadata is
                    // elsewhere.
                    if (metadata.entries.isNotEmpty() && handler.processedEntries.add(metadata)) {
                        handler.eventEmitter.emit(SourceEvent.MetadataParsed(metadata, ScteMessage.TYPE))
                        // The schedule entry starts at the tag's time in µs, the same value the
                        // ScteTag was built with.
                        handler.schedule.add(MetadataHolder(metadata, ScteMessage.TYPE), timeUs, 0L)
                    }
                }
            }
        }
    }

    private companion object {
        const val SEGMENT_DURATION_TAG = "#EXTINF:"
        val SCTE_TAGS = listOf("#EXT-X-SCTE35", "#EXT-OATCLS-SCTE35", "#EXT-X-CUE-OUT", "#EXT-X-CUE-IN")
    }
}
