package app.ads

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads2.ProgressiveAdPlayer

internal class PlaybackFinishedAdapter(
    private val receiver: ProgressiveAdPlayer
) : (PlayerEvent.PlaybackFinished) -> Unit {
    override fun invoke(event: PlayerEvent.PlaybackFinished) {
        // Acts only while an ad is active; otherwise the finished event is ignored.
        if (receiver.hasActiveAd()) {
            receiver.finishCurrentAd(true)
        }
    }

    // Equal for the same ad player, as a function reference is, so a new instance takes the
    // registered one off the ad player.
    override fun equals(other: Any?) = other is PlaybackFinishedAdapter && other.receiver === receiver

    override fun hashCode() = System.identityHashCode(receiver)
}
