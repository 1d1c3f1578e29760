package player.bridge

import com.bitmovin.player.api.event.PlayerEvent

/**
 * Forwards [PlayerEvent.PlaybackFinished] events to the bound receiver.
 */
class PlaybackFinishedHandler(private val receiver: com.bitmovin.player.core.b.t_2) : (Any?) -> Any? {
    /**
     * The event content is unused; only the cast checks it.
     */
    override fun invoke(p1: Any?): Any? {
        p1 as PlayerEvent.PlaybackFinished
        return with(receiver) {
            // The trailing arguments select the default values
            com.bitmovin.player.core.b.t_2.c(this, f0.getDuration(), false, 6)
            Unit
        }
    }
}
