/*
 * Derives playback times in seconds from the state store and the engine position. currentTime
 * prefers an in-progress playhead move. During a seek it reports the seek's origin on the same
 * source, and during a time shift it reports that move's origin. Otherwise it converts the engine
 * position through the current source's window info. maxTimeShiftWindow and liveEdgeDistance use
 * playbackSource, which exists only for live window info. Every value falls back to 0.0 when no
 * source or info is present.
 */
package com.bitmovin.player.core.playback3

import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.exoplayer.PlaybackEngine
import com.bitmovin.player.core.playback2.PlayheadMove
import com.bitmovin.player.core.source.SourceProvider
import com.bitmovin.player.core.state.SourceStore
import com.bitmovin.player.core.state.StateStore2
import com.bitmovin.player.core.util.TimeUnitKt

internal class StorePositionProvider(
    private val store: StateStore2,
    private val sourceProvider: SourceProvider,
    private val exoPlayer: PlaybackEngine,
) : PlaybackTimeProvider {
    override val currentTime: Double
        get() {
            val source = sourceProvider.currentSource ?: return 0.0
            val move = store.store.playheadMove.value
            // A seek whose origin belongs to another source yields null and so falls through to
            // 0.0, as does a missing window info.
            return when (move) {
                is PlayheadMove.Seek -> move.from.takeIf { it.sourceId == source.id }?.position
                is PlayheadMove.TimeShift -> move.from
                else -> {
                    val windowInfo =
                        (store.getStore(source.id, SourceStore::class) as SourceStore).error.value
                    if (windowInfo != null) {
                        val positionMs = exoPlayer.currentPosition
                        val sourceType = source.config.type
                        TimeUnitKt.millisToSeconds(
                            if (windowInfo is VodWindowInfo) {
                                WindowInfoKt.getWindowOffset(windowInfo) + positionMs
                            } else {
                                WindowInfoKt.toPlaybackPosition(windowInfo, positionMs, sourceType)
                            }
                        )
                    } else {
                        null
                    }
                }
            } ?: 0.0
        }
    override val maxTimeShiftWindow: Double
        get() {
            val (windowInfo, sourceType) = playbackSource ?: return 0.0
            // With duration 120000, window offset 20000 and toPlaybackPosition(…, 0) of 10000, the
            // result is 90000 ms before conversion. liveEdgeDistance for the same window gives
            // 110000, because it does not subtract the offset.
            return TimeUnitKt.millisToSeconds(
                windowInfo.duration - WindowInfoKt.getWindowOffset(windowInfo) -
                    WindowInfoKt.toPlaybackPosition(windowInfo, 0L, sourceType)
            )
        }

    override val liveEdgeDistance: Double
        get() {
            val (windowInfo, sourceType) = playbackSource ?: return 0.0
            return TimeUnitKt.millisToSeconds(windowInfo.duration - WindowInfoKt.toPlaybackPosition(windowInfo, 0L, sourceType))
        }
    /**
     * Null when there is no current source or the stored value is not a LiveWindowInfo; otherwise
     * it pairs the info with the source type needed for the conversions.
     */
    val playbackSource: Pair<LiveWindowInfo, SourceType>?
        get() {
            val source = sourceProvider.currentSource ?: return null
            val offset =
                (store.getStore(source.id, SourceStore::class) as SourceStore).error.value as? LiveWindowInfo
            return offset?.let { it to source.config.type }
        }

    override fun dispose() {}
}
