/*
 * Removes the first occurrence of the RemoveSourceId action's id from the list. An unknown id
 * leaves the list unchanged.
 */
package com.bitmovin.player.core.state

internal class SourceListMerger(private val action: PlayerAction) : (List<String>) -> Any? {
    override fun invoke(sourceIds: List<String>): Any? {
        return sourceIds - (action as PlayerAction.RemoveSourceId).sourceId
    }
}
