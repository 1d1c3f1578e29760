package player.bridge

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads.AdScheduler

/**
 * Forwards [PlayerEvent.PlaybackFinished] events to the bound receiver.
 */
class PlaybackFinishedHandler(private val receiver: AdScheduler) : (PlayerEvent.PlaybackFinished) -> Unit {
    /**
     * The event content is unused: the content's end is its duration, where post-rolls are due.
     */
    override fun invoke(event: PlayerEvent.PlaybackFinished) {
        // The other arguments take their default values
        receiver.updateAds(receiver.contentDuration)
    }
}
