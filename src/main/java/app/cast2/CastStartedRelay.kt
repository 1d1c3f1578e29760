/*
 * Ignores the event's contents and calls the static h_2.g with the receiver given at construction.
 */
package app.cast2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.cast.h_2

// Bound to the receiver's onCastStarted.
internal class CastStartedRelay(
    private val receiver: h_2,
) : (PlayerEvent.CastStarted) -> Unit {
    override fun invoke(event: PlayerEvent.CastStarted) {
        h_2.g(receiver)
    }
}
