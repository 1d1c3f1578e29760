/*
 * Update function that ignores the old value and returns the action's remoteConnection.
 */
package com.bitmovin.player.core.state

internal class ErrorValueMapper(private val source: PlayerAction2.SetRemoteConnection) : (Any?) -> Any? {

    override fun invoke(old: Any?): Any? = source.remoteConnection
}
