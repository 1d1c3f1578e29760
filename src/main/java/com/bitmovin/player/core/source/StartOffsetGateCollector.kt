/*
 * Passes each playback state to the wrapped collector unless the start offset service reports a
 * pending seek. States that arrive during that window are dropped, not held back.
 */
package com.bitmovin.player.core.source

import com.bitmovin.player.core.playback2.PlaybackState
import kotlinx.coroutines.flow.FlowCollector

class StartOffsetGateCollector(
    private val downstream: FlowCollector<PlaybackState>,
    private val startOffsetService: LocalStartOffsetService
) : FlowCollector<PlaybackState> {

    override suspend fun emit(value: PlaybackState) {
        // The flag is read on every emission, so the gate reopens with the first state that
        // arrives after seekPending turns false.
        if (!startOffsetService.seekPending) {
            downstream.emit(value)
        }
    }
}
