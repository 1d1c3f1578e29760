/*
 * Update function that ignores the old value and returns the action's backward target buffer
 * level.
 */
package com.bitmovin.player.core.state

internal class NumberValueMapper(private val source: PlayerAction2.SetBackwardTargetBufferLevel) : (Any?) -> Any? {

    override fun invoke(old: Any?): Any? = source.level
}
