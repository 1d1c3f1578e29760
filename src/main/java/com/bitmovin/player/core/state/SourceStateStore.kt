/*
 * Binds a SourceStore to its source id and reads it back by that id and class. The sourceId
 * initializer runs before init, so a null id throws IllegalArgumentException before anything is
 * stored.
 */
package com.bitmovin.player.core.state

internal class SourceStateStore(
    private val store: StateStore2,
    sourceState: SourceStore
) : SourceStore2, StateStore2 by store {
    val sourceId = sourceState.sourceId ?: throw IllegalArgumentException("SourceState.id must not be null")

    init {
        set(sourceState)
    }

    override fun getSourceState(): SourceStore {
        return select(sourceId, SourceStore::class) as SourceStore
    }


}
