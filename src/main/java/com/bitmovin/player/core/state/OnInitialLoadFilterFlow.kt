/*
 * Wraps an upstream loading-state flow so that each collection runs upstream once, through a
 * filtering collector that hands values on to the downstream collector in their original order.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.api.source.LoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on every loading state except Unloaded.
private class OnInitialLoadFilterFlow(private val upstream: Flow<LoadingState>) : Flow<LoadingState> {
    override suspend fun collect(collector: FlowCollector<LoadingState>) {
        upstream.collect(OnInitialLoadFilterCollector(collector))
    }

    private class OnInitialLoadFilterCollector(private val downstream: FlowCollector<LoadingState>): FlowCollector<LoadingState> {
        override suspend fun emit(value: LoadingState) {
            // Unloaded values are skipped without any signal, so an upstream that emits only
            // Unloaded completes with nothing emitted.
            if (value != LoadingState.Unloaded) {
                downstream.emit(value)
            }
        }
    }
}
