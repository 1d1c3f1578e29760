package app.cast2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.cast.t_2

// Bound to onCastStopped: drops the current source and clears the pending transition.
internal class PlayerCastStoppedListener(
    private val receiver: t_2,
) : (PlayerEvent.CastStopped) -> Unit {
    /**
     * Both steps run on every stop, whatever state the receiver is in.
     */
    override fun invoke(p0: PlayerEvent.CastStopped) {
        receiver.A = null
        receiver.s.N(null)
    }
}
