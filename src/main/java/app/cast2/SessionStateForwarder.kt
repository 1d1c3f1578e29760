package app.cast2

import com.bitmovin.player.core.cast.u0_2
import com.bitmovin.player.event.PrivateCastEvent

// Passes each remote player state to the store for the current source.
internal class SessionStateForwarder(
    private val owner: u0_2,
) : (PrivateCastEvent.PlayerState) -> Unit {
    /**
     * Pairs the store's current value with the event's state and hands both to the store in one
     * call.
     */
    override fun invoke(event: PrivateCastEvent.PlayerState) {
        owner.f.a(
            com.bitmovin.player.core.k.u_2.j_2(owner.f.p().c.value, event.playerState.k),
        )
    }
}
