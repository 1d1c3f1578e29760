/*
 * Same as PlaylistTransitionForwarder, but receiver is accepted as Any and only checked by the
 * cast on each event.
 */
package app.playerbridge

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.sync.d_2

class PlaylistTransitionRef(
    private val receiver: Any,
) : (PlayerEvent.PlaylistTransition) -> Unit {
    override fun invoke(p0: PlayerEvent.PlaylistTransition) = d_2.e(receiver as d_2, p0)
}
