package com.bitmovin.player.core.state

import com.bitmovin.player.core.playback2.PlayerEventHolder

internal class SourceLoadMapper(private val action: PlayerAction) : (PlayerEventHolder?) -> Any? {
    override fun invoke(event: PlayerEventHolder?): Any? {
        return (action as PlayerAction.SourceEvent).event
    }
}
