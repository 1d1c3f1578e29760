/*
 * Takes one snapshot of the player for this source and stores it. It reads the current timeline
 * and finds this source's window, then works out the period bounds and the multi-period and live
 * flags. These go, with the buffered position, into an ExoPlayerInfo, which a BufferRangesFetcher
 * carries into r.c.q together with the event dispatcher. The video and audio ranges that come back
 * are dispatched to the store. The first multi-period run also emits two warnings, and
 * source.ready guards them.
 */
package buffering

import com.bitmovin.media3.common.C
import com.bitmovin.media3.common.Timeline
import com.bitmovin.media3.exoplayer.dash.manifest.DashManifest
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.buffer.DefaultSource
import com.bitmovin.player.core.buffer.ExoPlayerInfo
import com.bitmovin.player.core.exoplayer.TimelineExtensions
import com.bitmovin.player.core.state.SourceCommand
import kotlinx.coroutines.CoroutineScope

/**
 * The step DefaultSource.collect runs on the main dispatcher: reads the source's window from the
 * player, translates the buffered ranges on the playback thread and stores them.
 */
internal class PeriodStateUpdater(private val source: DefaultSource) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This id comes from the store's active source and goes only to the fetcher, while the
        // window lookup and the dispatches use source.sourceId.
        val sourceId = source.store.playbackState.activeSourceId.value

        val exoPlayer = source.exoPlayer
        val timeline = exoPlayer.currentTimeline
        // With no window, both period times stay at zero.
        val window = TimelineExtensions.findWindow(timeline, source.sourceId)
        var periodStartTimeMs = 0L
        var periodEndTimeMs = 0L
        if (window != null) {
            val period = timeline.getPeriod(window.firstPeriodIndex, Timeline.Period(), false)
            // An unset window start falls back to zero
            val periodStartPositionInWindowMs = window.windowStartTimeMs.takeIf { it != C.TIME_UNSET } ?: 0L

            // periodStartTimeMs is still zero here, so the start becomes the window start, for
            // example 5000 ms becomes 5000.
            val adjustedPeriodStart = periodStartTimeMs + periodStartPositionInWindowMs
            periodStartTimeMs = adjustedPeriodStart
            periodEndTimeMs = period.positionInWindowMs
        }
        // With a null window both sides are null, so the stream counts as single-period.
        val isMultiPeriod = window?.firstPeriodIndex != window?.lastPeriodIndex
        // Only DASH manifests can mark the stream as live.
        val isLive = window != null && window.manifest is DashManifest && window.isLive()

        val bufferedPositionMs = exoPlayer.bufferedPosition
        val playerInfo = ExoPlayerInfo(
            bufferedPositionMs,
            periodStartTimeMs,
            periodEndTimeMs,
            isMultiPeriod,
            isLive,
        )

        // A result of any other type makes this cast throw ClassCastException.
        val bufferRanges = r.c.q(BufferRangesFetcher(source, sourceId, playerInfo, null), source.eventDispatcher) as BufferRanges

        source.store.dispatch(SourceCommand.SetBufferedVideoRange(source.sourceId, bufferRanges.video))
        source.store.dispatch(SourceCommand.SetBufferedAudioRange(source.sourceId, bufferRanges.audio))

        // Setting ready first means later runs skip these warnings for as long as it stays true.
        if (playerInfo.isMultiPeriod && !source.ready) {
            source.ready = true
            source.sourceEventEmitter.emit(
                SourceEvent.Warning(
                    SourceWarningCode.General,
                    "Separate Audio & Video forward buffer levels currently aren't supported for " +
                        "multi-period streams. Falling back to joint Audio & Video buffer level.",
                ),
            )
            source.sourceEventEmitter.emit(
                SourceEvent.Warning(
                    SourceWarningCode.General,
                    "Reading backward buffer levels is currently not supported for multi-period streams.",
                ),
            )
        }
    }
}
