package playerevents

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.impression.a_2
import com.bitmovin.player.core.impression.e_2
import kotlin.jvm.internal.FunctionReference

/**
 * Takes an e_2 but the receiver is cast to a_2 in invoke, so e_2 must be an a_2 at runtime.
 */
public class PlayingWrapperListener(
    wrapper: e_2
) : FunctionReference(1, wrapper, a_2::class.java, "onPlaying", "onPlaying(Lcom/bitmovin/player/api/event/PlayerEvent${'$'}Playing;)V", 0), (PlayerEvent.Playing) -> Unit {
    
    /**
     * Invoked with the Playing event.
     * @param event Playing
     */
    override fun invoke(event: PlayerEvent.Playing) {
        a_2.e(receiver as a_2)
    }

}
