/*
 * Maps each upstream connection state to a Boolean, which is true when isConnectedOrConnecting
 * holds for it and false otherwise; every upstream value produces exactly one downstream value.
 */
package com.bitmovin.player.core.media.quality

import com.bitmovin.player.core.connection.ConnectionState
import com.bitmovin.player.core.connection.isConnectedOrConnecting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VideoQualityMapFlow(
    private val upstream: Flow<ConnectionState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(VideoQualityMapCollector(collector))
    }

    private class VideoQualityMapCollector(
        private val downstream: FlowCollector<Boolean>,
    ) : FlowCollector<ConnectionState> {
        override suspend fun emit(value: ConnectionState) {
            // There is no filtering or deduplication, so repeated states emit repeated Booleans.
            downstream.emit(value.isConnectedOrConnecting())
        }
    }
}
