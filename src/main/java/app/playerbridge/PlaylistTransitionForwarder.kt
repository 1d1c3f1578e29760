/*
 * Passes each PlaylistTransition event and receiver, cast to d_2, to the static d_2.e; a receiver
 * of any other type throws ClassCastException.
 */
package app.playerbridge

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.sync.d_2
import com.bitmovin.player.core.sync.k_2

class PlaylistTransitionForwarder(private val receiver: k_2) : (PlayerEvent.PlaylistTransition) -> Unit {
    override fun invoke(p0: PlayerEvent.PlaylistTransition) = d_2.e(receiver as d_2, p0) }
