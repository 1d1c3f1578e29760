package app.ads

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.ads2.ProgressiveAdPlayer

internal class SourceLoadAdapter(
    private val receiver: ProgressiveAdPlayer
) : (SourceEvent.Load) -> Unit {
    override fun invoke(event: SourceEvent.Load) {
        // Every load event starts the current ad of this receiver.
        ProgressiveAdPlayer.startAd(receiver)
    }

    // Equal for the same ad player, as a function reference is, so a new instance takes the
    // registered one off the ad player.
    override fun equals(other: Any?) = other is SourceLoadAdapter && other.receiver === receiver

    override fun hashCode() = System.identityHashCode(receiver)
}
