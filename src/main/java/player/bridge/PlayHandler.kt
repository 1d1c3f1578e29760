package player.bridge

import com.bitmovin.player.api.event.PlayerEvent

/**
 * Forwards [PlayerEvent.Play] events to the bound receiver.
 */
class PlayHandler(private val receiver: com.bitmovin.player.core.b.t_2) : (Any?) -> Any? {
    /**
     * Only the event cast can fail at runtime here.
     */
    override fun invoke(p1: Any?): Any? {
        val play = p1 as PlayerEvent.Play
        return with(receiver) {
            // The trailing arguments select the default values
            com.bitmovin.player.core.b.t_2.c(this, play.time, false, 6)
            Unit
        }
    }
}
