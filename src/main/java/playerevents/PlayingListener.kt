package playerevents

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.impression.a_2
import kotlin.jvm.internal.FunctionReference

/**
 * Bound reference to onPlaying on an a_2 receiver; the cast in invoke fails if another receiver
 * type is passed.
 */
public class PlayingListener(
    receiver: Any
) : FunctionReference(1, receiver, a_2::class.java, "onPlaying", "onPlaying(Lcom/bitmovin/player/api/event/PlayerEvent${'$'}Playing;)V", 0), (PlayerEvent.Playing) -> Unit {
    
    /**
     * Invoked with the Playing event.
     * @param event Playing
     */
    override fun invoke(event: PlayerEvent.Playing) {
        a_2.e(receiver as a_2)
    }

}
