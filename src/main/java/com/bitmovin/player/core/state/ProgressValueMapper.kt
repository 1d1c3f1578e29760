/*
 * Update function that ignores the old value and returns the action's forward target buffer level.
 */
package com.bitmovin.player.core.state

internal class ProgressValueMapper(private val source: PlayerAction2.SetForwardTargetBufferLevel) : (Any?) -> Any? {

    override fun invoke(old: Any?): Any? = source.level
}
