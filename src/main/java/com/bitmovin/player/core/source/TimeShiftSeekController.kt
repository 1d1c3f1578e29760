/*
 * Turns a time-shift request into a playhead move for the active live source. setOffset reads the
 * active source's window info from the store and returns silently when it is not live. It then
 * normalizes the offset, clamps it to the maximum time shift, converts it to an absolute target
 * time, and dispatches a SetPlayheadMode action carrying a TimeShift move from the current
 * playback time.
 */
package com.bitmovin.player.core.source

import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.playback2.PlayheadMove
import com.bitmovin.player.core.playback2.SeekOrigin
import com.bitmovin.player.core.state.PlayerAction
import com.bitmovin.player.core.state.SourceState
import com.bitmovin.player.core.state.StateStore2
import com.bitmovin.player.core.playback3.LiveWindowInfo
import com.bitmovin.player.core.playback3.TimeShiftSource
import com.bitmovin.player.core.playback3.WindowInfoKt.getWindowOffset
import com.bitmovin.player.core.util.MediaTimeUtils.secondsToMillis
import com.bitmovin.player.core.util.TimeUnitKt.millisToSeconds

internal class TimeShiftSeekController(
    private val store: StateStore2,
    private val sourceProvider: ManifestSources,
    private val timeService: TimeShiftSource,
): TimeShiftService {

    override fun setOffset(offset: Double, isExternal: Boolean) {
        val windowInfo = (store.select(store.store.activeSourceId.value, SourceState::class) as SourceState)
            .windowInfo.value
        // A non-live window makes the call a no-op, with no warning.
        val liveWindowInfo = windowInfo as? LiveWindowInfo ?: return

        val position = timeService.getPosition()

        var offset = offset
        // A positive offset is an absolute time and is turned into an offset from the current position
        if (offset > 0.0) {
            // Example: windowStartTime 1,000,000 ms and position 20 s turn an offset of 1030 into
            // 1030 - 1020 = 10; zero and negative offsets are kept as given.
            offset -= millisToSeconds(liveWindowInfo.windowStartTime + secondsToMillis(position))
        }

        val maxTimeShift = timeService.getMaxTimeShift()
        // Only a lower bound applies: with maxTimeShift -300, an offset of -500 becomes -300.
        if (offset < maxTimeShift) {
            offset = maxTimeShift
        }

        // The target is the window offset plus the current position, both in milliseconds and then
        // converted to seconds, plus the clamped offset.
        var targetAbsolutePosition =
            millisToSeconds(getWindowOffset(liveWindowInfo) + secondsToMillis(position)) + offset

        val sourceType = sourceProvider.activeSource.config.type
        // Only non-HLS sources add localSessionStartTime to the target.
        if (sourceType != SourceType.Hls) {
            targetAbsolutePosition += millisToSeconds(liveWindowInfo.localSessionStartTime)
        }

        val seekFrom = store.store.playbackTime.value
        // External calls are tagged Public and all others Internal.
        val origin = if (isExternal) SeekOrigin.Public else SeekOrigin.Internal
        val playheadMove = PlayerAction.SetPlayheadMode(PlayheadMove.TimeShift(seekFrom, targetAbsolutePosition, origin))

        store.dispatch(playheadMove)
    }
}
