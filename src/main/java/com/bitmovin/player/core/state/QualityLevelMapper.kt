/*
 * Accepts any SourceCommand, but invoke casts it to SetSelectedVideoQuality and throws
 * ClassCastException for any other command; the old value is ignored.
 */
package com.bitmovin.player.core.state

internal class QualityLevelMapper(private val source: SourceCommand) : (Any?) -> Any? {

    override fun invoke(old: Any?): Any? {
        return (source as SourceCommand.SetSelectedVideoQuality).videoQuality
    }
}
