/*
 * Same gate as PlayingForwarder: the event time goes to f only when v0 is true, and otherwise
 * nothing happens.
 */
package app.playerbridge

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.sync.d_2

class PlayingRef(
    private val receiver: Any,
) : (PlayerEvent.Playing) -> Unit {
    override fun invoke(p0: PlayerEvent.Playing) {
        when {
            (receiver as d_2).v0 -> receiver.f(p0.time)
        }
    }
}
