/*
 * Update function that ignores the old value and returns the command's window information.
 */
package com.bitmovin.player.core.state

internal class SourceListMapper(private val source: SourceCommand.SetWindowInformation) : (Any?) -> Any? {

    override fun invoke(old: Any?): Any? = source.windowInformation
}
