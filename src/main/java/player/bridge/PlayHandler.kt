package player.bridge

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads.AdScheduler

/**
 * Forwards [PlayerEvent.Play] events to the bound receiver.
 */
class PlayHandler(private val receiver: AdScheduler) : (PlayerEvent.Play) -> Unit {
    override fun invoke(play: PlayerEvent.Play) {
        // By the content's time, as for time events; the other arguments take their default values
        receiver.updateAds(receiver.contentTime)
    }
}
