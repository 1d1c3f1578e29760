/*
 * Ignores the event's contents and passes the stored receiver to the static v_2.b on each cast
 * start.
 */
package app.cast2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.cast.v_2

// Bound to the receiver's onCastStarted.
internal class SessionCastStartedListener(
    private val receiver: v_2,
) : (PlayerEvent.CastStarted) -> Unit {
    override fun invoke(event: PlayerEvent.CastStarted) {
        v_2.b(receiver)
    }
}
