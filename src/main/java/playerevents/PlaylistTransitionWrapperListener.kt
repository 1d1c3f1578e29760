package playerevents

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.impression.a_2
import com.bitmovin.player.core.impression.e_2
import kotlin.jvm.internal.FunctionReference

/**
 * Built from an e_2 that invoke casts to a_2; the transition event itself is not read.
 */
public class PlaylistTransitionWrapperListener(
    wrapper: e_2
) : FunctionReference(1, wrapper, a_2::class.java, "onPlaylistTransition", "onPlaylistTransition(Lcom/bitmovin/player/api/event/PlayerEvent${'$'}PlaylistTransition;)V", 0), (PlayerEvent.PlaylistTransition) -> Unit {
    
    /**
     * Invoked with the PlaylistTransition event.
     * @param event PlaylistTransition
     */
    override fun invoke(event: PlayerEvent.PlaylistTransition) {
        a_2.i(receiver as a_2)
    }

}
