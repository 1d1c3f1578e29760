/*
 * Update function that ignores the old value and returns the command's duration.
 */
package com.bitmovin.player.core.state

internal class DoubleValueMapper(private val source: SourceCommand.SetRemoteDuration) : (Any?) -> Any? {

    override fun invoke(old: Any?): Any? = source.duration
}
