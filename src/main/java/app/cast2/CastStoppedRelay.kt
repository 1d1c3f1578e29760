/*
 * Each cast-stopped event triggers A on the stored receiver, with the event object itself left
 * unread.
 */
package app.cast2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.cast.h_2

// Bound to the receiver's onCastStopped.
internal class CastStoppedRelay(
    private val receiver: h_2,
) : (PlayerEvent.CastStopped) -> Unit {
    override fun invoke(event: PlayerEvent.CastStopped) {
        receiver.A()
    }
}
