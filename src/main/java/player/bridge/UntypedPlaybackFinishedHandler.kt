package player.bridge

import com.bitmovin.player.api.event.PlayerEvent

/**
 * Forwards [PlayerEvent.PlaybackFinished] events to the bound receiver.
 */
class UntypedPlaybackFinishedHandler(private val receiver: Any) : (Any?) -> Any? {
    /**
     * The event is cast only as a type check; the reported time is the player's duration.
     */
    override fun invoke(p1: Any?): Any? {
        p1 as PlayerEvent.PlaybackFinished
        return with(receiver as com.bitmovin.player.core.b.t_2) {
            // The trailing arguments select the default values
            com.bitmovin.player.core.b.t_2.c(this, f0.getDuration(), false, 6)
            Unit
        }
    }
}
