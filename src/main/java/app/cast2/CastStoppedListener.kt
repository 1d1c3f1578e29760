/*
 * Reacts to each cast-stopped event by calling A on the held receiver; the event is unused.
 */
package app.cast2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.cast.h_2

// Bound to the receiver's onCastStopped.
internal class CastStoppedListener(private val receiver: h_2) : (PlayerEvent.CastStopped) -> Unit {
    override fun invoke(p0: PlayerEvent.CastStopped) { receiver.A() }
}
