package com.bitmovin.player.core.state

internal class SourceIdsInserter(private val action: PlayerAction) : (List<String?>) -> Any? {
    override fun invoke(sourceIds: List<String?>): Any? {
        action as PlayerAction.AddSourceId
        // Inserts the action's source id at its index, or after the last source id
        val updatedList = sourceIds.toMutableList()
        updatedList.add(action.index ?: (sourceIds.lastIndex + 1), action.sourceId)
        return updatedList.toList()
    }
}
