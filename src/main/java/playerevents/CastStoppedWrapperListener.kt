package playerevents

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.impression.a_2
import com.bitmovin.player.core.impression.e_2
import kotlin.jvm.internal.FunctionReference

/**
 * The e_2 receiver is cast to a_2 when invoked; a non-a_2 instance throws ClassCastException
 * there.
 */
public class CastStoppedWrapperListener(
    wrapper: e_2
) : FunctionReference(1, wrapper, a_2::class.java, "onCastStopped", "onCastStopped(Lcom/bitmovin/player/api/event/PlayerEvent${'$'}CastStopped;)V", 0), (PlayerEvent.CastStopped) -> Unit {
    
    /**
     * Invoked with the CastStopped event.
     * @param event CastStopped
     */
    override fun invoke(event: PlayerEvent.CastStopped) {
        a_2.h(receiver as a_2)
    }

}
