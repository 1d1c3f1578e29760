package player.bridge

import com.bitmovin.player.api.event.PlayerEvent

/**
 * Forwards [PlayerEvent.PlaylistTransition] events to the bound receiver.
 */
class PlaylistTransitionHandler(private val receiver: com.bitmovin.player.core.b.t_2) : (Any?) -> Any? {
    /**
     * The event content is unused; only its type is checked.
     */
    override fun invoke(p1: Any?): Any? {
        p1 as PlayerEvent.PlaylistTransition
        return with(receiver) {
            f()
            Unit
        }
    }
}
