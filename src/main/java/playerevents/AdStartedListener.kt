package playerevents

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.impression.a_2
import kotlin.jvm.internal.FunctionReference

public class AdStartedListener(
    receiver: Any
) : FunctionReference(1, receiver, a_2::class.java, "onAdStarted", "onAdStarted(Lcom/bitmovin/player/api/event/PlayerEvent${'$'}AdStarted;)V", 0), (PlayerEvent.AdStarted) -> Unit {
    
    /**
     * Invoked with the AdStarted event.
     * @param event AdStarted
     */
    override fun invoke(event: PlayerEvent.AdStarted) {
        val reporter = receiver as a_2
        // Ad starts are ignored once y0 is set, so A never runs after that flag is raised.
        if (!reporter.y0) {
            reporter.A()
        }
    }

}
