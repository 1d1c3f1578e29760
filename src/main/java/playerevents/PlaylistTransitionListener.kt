package playerevents

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.impression.a_2
import kotlin.jvm.internal.FunctionReference

/**
 * Bound reference to onPlaylistTransition; the event payload is ignored and the a_2 receiver is
 * handled.
 */
public class PlaylistTransitionListener(
    receiver: Any
) : FunctionReference(1, receiver, a_2::class.java, "onPlaylistTransition", "onPlaylistTransition(Lcom/bitmovin/player/api/event/PlayerEvent${'$'}PlaylistTransition;)V", 0), (PlayerEvent.PlaylistTransition) -> Unit {
    
    /**
     * Invoked with the PlaylistTransition event.
     * @param event PlaylistTransition
     */
    override fun invoke(event: PlayerEvent.PlaylistTransition) {
        a_2.i(receiver as a_2)
    }

}
