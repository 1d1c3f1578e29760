/*
 * Accepts any PlayerAction, but invoke casts it to SetPlaybackVideoQuality and throws
 * ClassCastException for any other action; the old value is ignored.
 */
package com.bitmovin.player.core.state

internal class SelectedQualityMapper(private val source: PlayerAction) : (Any?) -> Any? {

    override fun invoke(quality: Any?): Any? {
        return (source as PlayerAction.SetPlaybackVideoQuality).quality
    }
}
