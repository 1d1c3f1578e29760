/*
 * Turns a playback source change into a seek playhead move in the state store. The move runs from
 * the current playback time on the active source to the requested time on the target source. A
 * negative target time is clamped to 0.0. The move is tagged public or internal from isPublicSeek.
 * Nothing is dispatched when the target is already active and has live window info.
 */
package com.bitmovin.player.core.playback3

import com.bitmovin.player.core.playback2.PlayheadMove
import com.bitmovin.player.core.playback2.PlayheadPosition
import com.bitmovin.player.core.playback2.SeekOrigin
import com.bitmovin.player.core.source.PlaybackSource
import com.bitmovin.player.core.state.PlayerAction
import com.bitmovin.player.core.state.SourceStore
import com.bitmovin.player.core.state.StateStore2

internal class StoreSourceChangeListener(private val store: StateStore2) : TimeShiftListener {
    override fun onStateChanged(to: PlaybackSource, time: Double, isPublicSeek: Boolean) {
        val stateStore = store
        val currentSourceId = stateStore.store.activeSourceId.value
        // A requested time of -5 becomes 0.0, while 2.5 is kept as is.
        val startTimeOffset = when {
            time < 0.0 -> 0.0
            else -> time
        }
        // an already active live source keeps its playhead
        if (currentSourceId == to.id) {
            // Non-live window info, including none, falls through to the dispatch below.
            val sourceStore = stateStore.select(to.id, SourceStore::class) as SourceStore
            val sourceOffset = sourceStore.windowInformation.value as? LiveWindowInfo
            if (sourceOffset != null) {
                return
            }
        }
        // The origin pairs the store's playbackTime with the active source id.
        // StorePositionProvider.currentTime reports that origin while the seek is in progress and
        // the current source matches.
        stateStore.dispatch(
            PlayerAction.SetPlayheadMode(
                PlayheadMove.Seek(
                    PlayheadPosition((stateStore.store.playbackTime.value as Number).toDouble(), currentSourceId),
                    PlayheadPosition(startTimeOffset, to.id),
                    if (isPublicSeek) SeekOrigin.Public else SeekOrigin.Internal,
                ),
            ),
        )
    }
}
