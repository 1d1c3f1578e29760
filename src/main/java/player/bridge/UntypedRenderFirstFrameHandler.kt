/*
 * Casts the event to RenderFirstFrame and the receiver to t_2, either cast throwing on a mismatch.
 * It then passes the receiver to t_2.d and returns Unit.
 */
package player.bridge

import com.bitmovin.player.api.event.PlayerEvent

/**
 * Forwards [PlayerEvent.RenderFirstFrame] events to the bound receiver.
 */
class UntypedRenderFirstFrameHandler(private val receiver: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        p1 as PlayerEvent.RenderFirstFrame
        com.bitmovin.player.core.b.t_2.d(receiver as com.bitmovin.player.core.b.t_2)
        return Unit
    }
}
