/*
 * On every playlist transition, passes the held analytics object to e_2.a, as the Active and
 * Inactive listeners do.
 */
package app.analytics.events

import com.bitmovin.player.analytics.a.e_2
import com.bitmovin.player.api.event.PlayerEvent

class PlaylistTransitionListener(val analytics: e_2): (PlayerEvent.PlaylistTransition) -> Unit {
    override fun invoke(playlistTransition: PlayerEvent.PlaylistTransition) { e_2.a(analytics) }
}
