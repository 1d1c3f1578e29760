/*
 * Calls the ad scheduler's clearAds on every playlist transition event, without reading the
 * event's contents.
 */
package player.bridge

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads.AdScheduler

/**
 * Forwards [PlayerEvent.PlaylistTransition] events to the bound receiver.
 */
class PlaylistTransitionHandler(private val receiver: AdScheduler) : (PlayerEvent.PlaylistTransition) -> Unit {
    override fun invoke(event: PlayerEvent.PlaylistTransition) {
        receiver.clearAds()
    }
}
