package playerevents

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.impression.a_2
import com.bitmovin.player.core.impression.e_2
import kotlin.jvm.internal.FunctionReference

/**
 * Same behaviour as AdStartedListener, but built from an e_2 that invoke casts to a_2.
 */
public class AdStartedWrapperListener(
    wrapper: e_2
) : FunctionReference(1, wrapper, a_2::class.java, "onAdStarted", "onAdStarted(Lcom/bitmovin/player/api/event/PlayerEvent${'$'}AdStarted;)V", 0), (PlayerEvent.AdStarted) -> Unit {
    
    /**
     * Invoked with the AdStarted event.
     * @param event AdStarted
     */
    override fun invoke(event: PlayerEvent.AdStarted) {
        val reporter = receiver as a_2
        // Skips A while y0 is set, matching the unwrapped listener.
        if (!reporter.y0) {
            reporter.A()
        }
    }

}
