/*
 * Wraps an upstream flow and passes on only values that are LiveWindowInfo. Collecting this flow
 * collects the upstream through a collector that checks each value before forwarding it.
 */
package com.bitmovin.player.core.playback3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that filters only live states from an upstream flow.
 */
internal class LiveEdgeFilterFlow<T>(
    val upstream: Flow<T>,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(LiveEdgeFilterCollector(collector))
    }

    class LiveEdgeFilterCollector<T>(
        private val delegate: FlowCollector<T>,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Other values are dropped silently, so a change from a live to a non-live window
            // emits nothing downstream.
            if (value is LiveWindowInfo) {
                delegate.emit(value)
            }
        }
    }
}
