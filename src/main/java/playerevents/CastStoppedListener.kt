package playerevents

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.impression.a_2
import kotlin.jvm.internal.FunctionReference

/**
 * Bound reference to onCastStopped; receiver must be an a_2, or the cast in invoke throws
 * ClassCastException.
 */
public class CastStoppedListener(
    receiver: Any
) : FunctionReference(1, receiver, a_2::class.java, "onCastStopped", "onCastStopped(Lcom/bitmovin/player/api/event/PlayerEvent${'$'}CastStopped;)V", 0), (PlayerEvent.CastStopped) -> Unit {
    
    /**
     * Invoked with the CastStopped event.
     * @param event CastStopped
     */
    override fun invoke(event: PlayerEvent.CastStopped) {
        a_2.h(receiver as a_2)
    }

}
