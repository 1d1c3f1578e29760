/*
 * Forwards only the Play and Playing states to the wrapped collector and drops every other
 * PlaybackState without buffering it.
 */
package com.bitmovin.player.core.source

import com.bitmovin.player.core.playback2.PlaybackState
import kotlinx.coroutines.flow.FlowCollector

class StartOffsetFilterCollector(private val downstream: FlowCollector<PlaybackState>) : FlowCollector<PlaybackState> {
    override suspend fun emit(value: PlaybackState) {
        when (value) {
            // Any state not listed here falls through to the empty branch and never reaches
            // downstream.
            PlaybackState.Play, PlaybackState.Playing -> {
                downstream.emit(value)
            }
            else -> {

            }
        }
    }
}
