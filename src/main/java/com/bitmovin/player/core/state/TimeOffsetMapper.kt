/*
 * Replaces the playback time with the value from a SetPlaybackTime action, ignoring the old value.
 */
package com.bitmovin.player.core.state

internal class TimeOffsetMapper(private val action: PlayerAction) : (Double) -> Any? {
    override fun invoke(playbackTime: Double): Any? {
        return (action as PlayerAction.SetPlaybackTime).playbackTime
    }
}
