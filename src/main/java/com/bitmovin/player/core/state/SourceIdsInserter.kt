/*
 * For an AddSourceId action, returns a copy of the id list with a null slot at the end. For
 * example, [a, b] gives [a, b, null] and an empty list gives [null].
 */
package com.bitmovin.player.core.state

internal class SourceIdsInserter(private val action: PlayerAction) : (List<String?>) -> Any? {
    override fun invoke(sourceIds: List<String?>): Any? {
        action as PlayerAction.AddSourceId
        // Appends an empty entry after the last source id
        val updatedList = sourceIds.toMutableList()
        updatedList.add(sourceIds.lastIndex + 1, null)
        return updatedList.toList()
    }
}
