package playerevents

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.impression.a_2
import com.bitmovin.player.core.impression.e_2
import kotlin.jvm.internal.FunctionReference

/**
 * Built from an e_2; invoke assumes it is also an a_2, else the cast throws.
 */
public class PlaybackFinishedWrapperListener(
    wrapper: e_2
) : FunctionReference(1, wrapper, a_2::class.java, "onPlaybackFinished", "onPlaybackFinished(Lcom/bitmovin/player/api/event/PlayerEvent${'$'}PlaybackFinished;)V", 0), (PlayerEvent.PlaybackFinished) -> Unit {
    
    /**
     * Invoked with the PlaybackFinished event.
     * @param event PlaybackFinished
     */
    override fun invoke(event: PlayerEvent.PlaybackFinished) {
        val reporter = receiver as a_2
        // Leaves x0 alone once y0 is set; otherwise resets it to false.
        if (!reporter.y0) {
            reporter.x0.set(false)
        }
    }

}
