package playerevents

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.impression.a_2
import kotlin.jvm.internal.FunctionReference

public class PlaybackFinishedListener(
    receiver: Any
) : FunctionReference(1, receiver, a_2::class.java, "onPlaybackFinished", "onPlaybackFinished(Lcom/bitmovin/player/api/event/PlayerEvent${'$'}PlaybackFinished;)V", 0), (PlayerEvent.PlaybackFinished) -> Unit {
    
    /**
     * Invoked with the PlaybackFinished event.
     * @param event PlaybackFinished
     */
    override fun invoke(event: PlayerEvent.PlaybackFinished) {
        // The event itself is unused; only the receiver's state changes.
        val reporter = receiver as a_2
        if (!reporter.y0) {
            // Clears x0 when playback finishes, skipped once y0 is set so a set flag stays
            // untouched.
            reporter.x0.set(false)
        }
    }

}
