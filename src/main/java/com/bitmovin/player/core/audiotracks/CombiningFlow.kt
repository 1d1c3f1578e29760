/*
 * Merges the given flows into a Unit flow that ticks whenever any of them emits, once each has
 * emitted.
 */
package com.bitmovin.player.core.audiotracks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

internal class CombiningFlow(
    private val flows: Array<Flow<Any?>>,
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        combine(*flows) { }.collect(collector)
    }
}
