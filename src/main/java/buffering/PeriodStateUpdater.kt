package buffering

import com.bitmovin.media3.common.C
import com.bitmovin.media3.common.Timeline
import com.bitmovin.media3.exoplayer.dash.manifest.DashManifest
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.buffer.l
import com.bitmovin.player.core.buffer.p
import com.bitmovin.player.core.state.u
import com.bitmovin.player.core.exoplayer.f
import r.q

internal class PeriodStateUpdater(private val source: l) {

    suspend fun update() {
        val sourceId = source.b
            .p().c.value

        val exoPlayer = source.e
        val timeline = exoPlayer.g()
        val window = timeline.f(source.a)
        // Both bounds stay zero when no window is found.
        var periodStartTimeMs = 0L
        var periodEndTimeMs = 0L
        if (window != null) {
            val period = timeline.getPeriod(window.D0, Timeline.Period(), false)
            // An unset position falls back to zero
            val periodStartPositionInWindowMs = window.u0.takeIf { it != C.TIME_UNSET } ?: 0L

            // Start is zero plus the window offset, e.g. a 5000 ms offset gives a 5000 ms start.
            val adjustedPeriodStart = periodStartTimeMs + periodStartPositionInWindowMs
            periodStartTimeMs = adjustedPeriodStart
            periodEndTimeMs = period.h()
        }
        // Differing first and last period indices mark a multi-period window; with no window both
        // sides are null and this is false.
        val isMultiPeriod = window?.D0 != window?.E0
        // Live is reported only for DASH manifests.
        val isLive = window != null && window.f0 is DashManifest && window.c()

        val bufferedPositionMs = exoPlayer.w()
        val playerInfo = p(
            bufferedPositionMs,
            periodStartTimeMs,
            periodEndTimeMs,
            isMultiPeriod,
            isLive,
        )

        val bufferRanges = q(BufferRangesFetcher(source, sourceId, playerInfo), source.g)

        source.b.a(u.e(source.a, bufferRanges.video))
        source.b.a(u.d(source.a, bufferRanges.audio))

        // The flag makes both warnings fire once per source rather than on every update.
        if (playerInfo.a && !source.h) {
            source.h = true
            source.f.g(
                SourceEvent.Warning(
                    SourceWarningCode.General,
                    "Separate Audio & Video forward buffer levels currently aren't supported for " +
                        "multi-period streams. Falling back to joint Audio & Video buffer level.",
                ),
            )
            source.f.g(
                SourceEvent.Warning(
                    SourceWarningCode.General,
                    "Reading backward buffer levels is currently not supported for multi-period streams.",
                ),
            )
        }
    }
}
