package player.bridge

import com.bitmovin.player.api.event.PlayerEvent

/**
 * Forwards [PlayerEvent.Play] events to the bound receiver.
 */
class UntypedPlayHandler(private val receiver: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The cast fails fast on any event of a different type.
        val play = p1 as PlayerEvent.Play
        return with(receiver as com.bitmovin.player.core.b.t_2) {
            // The trailing arguments select the default values
            com.bitmovin.player.core.b.t_2.c(this, play.time, false, 6)
            Unit
        }
    }
}
