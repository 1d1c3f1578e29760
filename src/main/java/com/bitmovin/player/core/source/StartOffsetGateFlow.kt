/*
 * Chains the gate after StartOffsetFilterFlow. A state reaches the caller only if it is Play or
 * Playing and no start-offset seek is pending when it arrives.
 */
package com.bitmovin.player.core.source

import com.bitmovin.player.core.playback2.PlaybackState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StartOffsetGateFlow(
    private val upstream: StartOffsetFilterFlow,
    private val startOffsetService: LocalStartOffsetService
) : Flow<PlaybackState> {
    // Forwards states only while the start offset service has no pending seek
    override suspend fun collect(collector: FlowCollector<PlaybackState>) {
        val filterCollector = StartOffsetGateCollector(
            downstream = collector,
            startOffsetService = startOffsetService
        )
        // The upstream ends in a StateFlow, so this collect keeps suspending until the caller's
        // coroutine is cancelled.
        upstream.collect(filterCollector)
    }
}
