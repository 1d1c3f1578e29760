/*
 * Forwards each cast-started event to h_2.g with the stored receiver, ignoring the event itself.
 */
package app.cast2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.cast.h_2

// Bound to the receiver's onCastStarted.
internal class CastStartedListener(private val receiver: h_2) : (PlayerEvent.CastStarted) -> Unit {
    override fun invoke(p0: PlayerEvent.CastStarted) { h_2.g(receiver) }
}
