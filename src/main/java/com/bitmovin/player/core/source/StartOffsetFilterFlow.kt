/*
 * Presents a StateFlow of playback states as a Flow whose every collect wraps the caller's
 * collector in StartOffsetFilterCollector and collects the upstream through it.
 */
package com.bitmovin.player.core.source

import com.bitmovin.player.core.playback2.PlaybackState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class StartOffsetFilterFlow(private val upstream: StateFlow<PlaybackState>) : Flow<PlaybackState> {
    // Only forwards the Play and Playing states of the upstream flow
    override suspend fun collect(collector: FlowCollector<PlaybackState>) {
        // A new filter collector is made for each collect call, so separate collectors never share
        // one instance.
        val filterCollector = StartOffsetFilterCollector(
            downstream = collector,
        )
        // Collecting a StateFlow never completes, so this call suspends until the collecting
        // coroutine is cancelled.
        upstream.collect(filterCollector)
    }
}
