package com.bitmovin.player.core.store

import com.bitmovin.player.api.source.LoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Whether a source is loaded, from the flow of its loading states. */
internal class LoadingStateFlow(
    private val upstream: Flow<LoadingState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { collector.emit(it == LoadingState.Loaded) }
    }
}
