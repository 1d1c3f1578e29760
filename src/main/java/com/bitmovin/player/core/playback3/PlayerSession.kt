/*
 * Derives the live-edge position, the maximum time shift and the live-edge offset for the active
 * source. A coroutine watches the window information of the source that is active at construction.
 * Whenever the live window changes, it stores an anchor that pairs the edge plus window offset
 * with a wall-clock time. calculateEdgeTime then moves that edge forward by the wall-clock time
 * elapsed since. The getters read the current live window from the store on each call and return
 * 0.0 when the source is not live.
 */
package com.bitmovin.player.core.playback3

import app.playback.bridge.PlaybackAnchor
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.exoplayer.PlaybackEngine
import com.bitmovin.player.core.state.SourceState
import com.bitmovin.player.core.state.StateStore2
import com.bitmovin.player.core.util.TimeSource
import com.bitmovin.player.core.util.TimeUnitKt
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class PlayerSession(
    private val store: StateStore2,
    private val exoPlayer: PlaybackEngine,
    private val timeProvider: TimeSource,
    scopeProvider: ScopeProvider,
    private val playerConfig: PlayerConfig,
) : LiveTimeShiftSource {
    private val scope = scopeProvider.createScope(null)
    private var timeAnchor: PlaybackAnchor? = null

    init {
        // Held only by the collector so that it can skip repeated values; a non-live window
        // becomes null here, which clears the anchor.
        var lastLiveState: LiveWindowInfo? = null
        scope.launch {
            (store.select(store.playlistState.activeSourceId.value, SourceState::class) as SourceState)
                .windowInformation
                .flow
                .collect { windowInformation ->
                    val current = windowInformation as? LiveWindowInfo
                    if (current != lastLiveState) {
                        lastLiveState = current
                        // Re-anchor the live edge whenever the live window changes
                        timeAnchor = current?.let {
                            // The wall clock is the window's epoch offset plus elapsed realtime
                            // when an offset exists, otherwise the time source's current time, so
                            // anchor and extrapolation use the same clock.
                            val wallClockNow = it.elapsedRealTimeEpochOffset
                                ?.let { offset -> offset + timeProvider.elapsedRealtime() }
                                ?: timeProvider.currentTime
                            PlaybackAnchor(it.suggestedLiveEdgeInWindow + WindowInfoKt.getWindowOffset(it), wallClockNow)
                        }
                    }
                }
        }
    }

    override fun getPosition(): Double {
        // Not live gives 0.0.
        val liveState = this.liveState ?: return 0.0

        return TimeUnitKt.millisToSeconds(calculateEdgeTime(liveState))
    }

    override fun getMaxTimeShift(): Double {
        // With time shift disabled the result is 0.0.
        val liveState = this.liveState?.takeIf { playerConfig.playbackConfig.isTimeShiftEnabled }
        return liveState?.let {
            // The negated edge in seconds is kept only if it is at most the configured depth; for
            // example, an edge of 30000 ms gives -30.0, which is kept against a depth of -20 but
            // becomes 0.0 against -40.
            TimeUnitKt.millisToSeconds(-it.suggestedLiveEdgeInWindow).takeIf { timeShift ->
                timeShift <= playerConfig.liveConfig.minTimeShiftBufferDepth
            }
        } ?: 0.0
    }

    /**
     * The player position minus the extrapolated edge, both treated as milliseconds, so a position
     * behind the edge gives a negative value.
     */
    override fun getLiveEdgeOffset(): Double = when (val liveState = this.liveState) {
        null -> 0.0
        else -> TimeUnitKt.millisToSeconds(exoPlayer.currentPosition - calculateEdgeTime(liveState))
    }

    override fun dispose() {
        scope.cancel()
    }

    // Extrapolates the live edge from the last captured anchor
    fun calculateEdgeTime(liveState: LiveWindowInfo): Long {
        // Without an anchor the edge is returned as reported, without extrapolation.
        val anchor = timeAnchor ?: return liveState.suggestedLiveEdgeInWindow

        val wallClockNow = liveState
            .elapsedRealTimeEpochOffset
            ?.let { it + timeProvider.elapsedRealtime() }
            ?: timeProvider.currentTime

        val elapsed = wallClockNow - anchor.wallClockTime

        // Example: suggested edge 9500 and offset 500 give an anchor of 10000; 3000 ms later, with
        // the same offset, this returns 10000 + 3000 - 500 = 12500.
        return anchor.playbackTime + elapsed - WindowInfoKt.getWindowOffset(liveState)
    }

    val liveState: LiveWindowInfo?
        get() {
            val sourceId = store.playlistState.activeSourceId.value
            // The as cast throws if the store returns something other than a SourceState.
            return (store.select(sourceId, SourceState::class) as SourceState).windowInformation.value as? LiveWindowInfo
        }
}
