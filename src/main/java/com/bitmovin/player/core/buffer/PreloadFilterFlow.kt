/*
 * Filters a stream of playback states so that collectors receive only the states that
 * PlaybackStateKt.isActive accepts; each collect call wraps the given collector and collects the
 * upstream flow through it.
 */
package com.bitmovin.player.core.buffer

import com.bitmovin.player.core.playback2.PlaybackState
import com.bitmovin.player.core.playback2.PlaybackStateKt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PreloadFilterFlow(
    private val upstream: Flow<PlaybackState>,
) : Flow<PlaybackState> {
    override suspend fun collect(collector: FlowCollector<PlaybackState>) {
        upstream.collect(PreloadFilterCollector(collector))
    }

    private class PreloadFilterCollector(
        private val upstream: FlowCollector<PlaybackState>,
    ) : FlowCollector<PlaybackState> {
        override suspend fun emit(value: PlaybackState) {
            // Non-active states are dropped silently, so a collector sees nothing until an active
            // state arrives.
            if (PlaybackStateKt.isActive(value)) {
                upstream.emit(value)
            }
        }
    }
}
