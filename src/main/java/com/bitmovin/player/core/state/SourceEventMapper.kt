/*
 * Returns the playback state from an UpdatePlayback action in place of the current one. Any other
 * action throws ClassCastException.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.core.playback2.PlaybackState

internal class SourceEventMapper(private val action: PlayerAction) : (PlaybackState) -> Any? {
    override fun invoke(event: PlaybackState): Any? {
        return (action as PlayerAction.UpdatePlayback).playback
    }
}
