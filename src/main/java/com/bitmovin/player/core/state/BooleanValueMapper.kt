/*
 * Update function that ignores the old value and yields the action's isAppInBackground flag.
 */
package com.bitmovin.player.core.state

internal class BooleanValueMapper(private val source: PlayerAction2.SetAppInBackground) : (Any?) -> Any? {

    override fun invoke(old: Any?): Any? = source.isAppInBackground
}
