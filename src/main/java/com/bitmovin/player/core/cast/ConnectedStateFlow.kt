/*
 * Passes on only ConnectionState.Connected values from the upstream flow and drops every other
 * state; each collect call wraps the downstream collector and collects upstream through it.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.core.connection.ConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectedStateFlow(
    private val upstream: Flow<ConnectionState>,
) : Flow<ConnectionState> {
    override suspend fun collect(collector: FlowCollector<ConnectionState>) {
        upstream.collect(ConnectedStateCollector(collector))
    }

    private class ConnectedStateCollector(
        private val downstream: FlowCollector<ConnectionState>,
    ) : FlowCollector<ConnectionState> {
        override suspend fun emit(value: ConnectionState) {
            // Because this is an equality test with no deduplication, repeated Connected values
            // are each forwarded.
            if (value == ConnectionState.Connected) {
                downstream.emit(value)
            }
        }
    }
}
