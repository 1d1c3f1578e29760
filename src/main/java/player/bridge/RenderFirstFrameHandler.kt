package player.bridge

import com.bitmovin.player.api.event.PlayerEvent

/**
 * Forwards [PlayerEvent.RenderFirstFrame] events to the bound receiver.
 */
class RenderFirstFrameHandler(private val receiver: com.bitmovin.player.core.b.t_2) : (Any?) -> Any? {
    /**
     * The event is cast only to reject other types.
     */
    override fun invoke(p1: Any?): Any? {
        p1 as PlayerEvent.RenderFirstFrame
        com.bitmovin.player.core.b.t_2.d(receiver)
        return Unit
    }
}
