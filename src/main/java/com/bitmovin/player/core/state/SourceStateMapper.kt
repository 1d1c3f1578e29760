/*
 * Replaces the playhead move with the playheadMode of a SetPlayheadMode action, ignoring the old
 * value.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.core.playback2.PlayheadMove

internal class SourceStateMapper(private val action: PlayerAction) : (PlayheadMove) -> Any? {
    override fun invoke(playheadMove: PlayheadMove): Any? {
        return (action as PlayerAction.SetPlayheadMode).playheadMode
    }
}
