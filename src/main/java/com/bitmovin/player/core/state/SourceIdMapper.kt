/*
 * Replaces the active source id with the one from a SetActiveSourceId action.
 */
package com.bitmovin.player.core.state

internal class SourceIdMapper(private val action: PlayerAction) : (String) -> Any? {
    override fun invoke(sourceId: String): Any? {
        return (action as PlayerAction.SetActiveSourceId).sourceId
    }
}
