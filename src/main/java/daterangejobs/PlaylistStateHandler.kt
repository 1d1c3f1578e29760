/*
 * Turns HLS date range tags into timed metadata for one source. It reads and writes shared state
 * on the source, namely the last playlist seen and the set of emitted ids, so repeats are skipped
 * across calls.
 */
package daterangejobs

import com.bitmovin.media3.common.util.Util
import com.bitmovin.media3.exoplayer.hls.HlsManifest
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata
import com.bitmovin.player.core.daterange.DateRangeMetadataSource
import com.bitmovin.player.core.daterange.DateRangeResult
import com.bitmovin.player.core.exoplayer.TimelineExtensions
import com.bitmovin.player.core.playback3.WindowInfo
import com.bitmovin.player.core.playback3.WindowInfoKt
import com.bitmovin.player.core.sync.MetadataHolder
import com.bitmovin.player.core.util.TimeUnitKt

/**
 * The step a [DateRangeMetadataSource] runs for each window information of its source: the date
 * ranges of the window's HLS media playlist are parsed (a playlist handled already is skipped);
 * each date range whose id was not emitted before is reported as MetadataParsed and scheduled at
 * its start, placed by the playlist's program date time. A playlist whose date ranges cannot be
 * read gives one warning with the reason.
 */
class PlaylistStateHandler(private val source: DateRangeMetadataSource) : suspend (WindowInfo) -> Unit {
    override suspend fun invoke(windowInfo: WindowInfo) {
        // If the current timeline has no window for this source, the step ends without any effect.
        val window = TimelineExtensions.findWindow(source.exoPlayer.currentTimeline, source.sourceId) ?: return
        // A manifest that is not HLS, or one without a media playlist, ends the step here.
        val playlist = (window.manifest as? HlsManifest)?.mediaPlaylist ?: return
        // The comparison uses equals. The stored playlist is replaced before parsing, so a parse
        // failure is not retried for the same playlist.
        if (playlist == source.playlist) return
        source.playlist = playlist

        when (val result = source.metadataParser.parse(playlist)) {
            is DateRangeResult.Failure ->
                source.deficiencyService.onWarning(SourceEvent.Warning(SourceWarningCode.General, result.reason))
            is DateRangeResult.Success -> for (dateRange in result.result) {
                // If the parser yields an element of another type, this cast throws
                // ClassCastException.
                dateRange as DateRangeMetadata
                // add returns false for an id already in the set, so a range repeated in later
                // playlists is neither emitted nor scheduled again.
                @Suppress("UNCHECKED_CAST")
                if (!(source.emittedDateRangeIds as MutableSet<Any>).add(dateRange.id)) continue
                // The playlist starts at its program date time (playlist.startTimeUs) and at the
                // window's offset in the session, as the player reports HLS times.
                val startUs = Util.msToUs(WindowInfoKt.getWindowOffset(windowInfo)) +
                    TimeUnitKt.secondsToMicros(dateRange.startDate) - playlist.startTimeUs
                // A range without a duration ends where it starts. For example, window offset
                // 10,000 ms, startDate 1,000 s and playlist start 995,000,000 µs give 10,000,000 +
                // 1,000,000,000 − 995,000,000 = 15,000,000 µs, and a 5 s duration then ends at
                // 20,000,000.
                val endUs = dateRange.duration?.let { startUs + TimeUnitKt.secondsToMicros(it) } ?: startUs
                // Metadata time is in seconds, so 15,000,000 µs becomes 15.0.
                val metadata = Metadata(listOf(dateRange), startUs / 1_000_000.0)
                // The event goes out as soon as the range is parsed, ahead of the scheduled entry
                // added next.
                source.eventEmitter.emit(SourceEvent.MetadataParsed(metadata, DateRangeMetadata.TYPE))
                // The entry is scheduled in microseconds from startUs to endUs, the same values
                // the event above carries.
                source.schedule.add(MetadataHolder(metadata, DateRangeMetadata.TYPE), startUs, endUs)
            }
        }
    }
}
