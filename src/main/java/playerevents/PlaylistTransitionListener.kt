package playerevents

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.impression.AnalyticsReporter
import kotlin.jvm.internal.FunctionReference

/**
 * Bound reference to onPlaylistTransition; the event payload is ignored and the AnalyticsReporter receiver is
 * handled.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // FunctionReference is a Function<Any?>, the listener a Function1<..., Unit>
public class PlaylistTransitionListener(
    receiver: Any
) : FunctionReference(1, receiver, AnalyticsReporter::class.java, "onPlaylistTransition", "onPlaylistTransition(Lcom/bitmovin/player/api/event/PlayerEvent${'$'}PlaylistTransition;)V", 0), (PlayerEvent.PlaylistTransition) -> Unit {
    
    /**
     * Invoked with the PlaylistTransition event.
     * @param event PlaylistTransition
     */
    override fun invoke(event: PlayerEvent.PlaylistTransition) {
        AnalyticsReporter.reportIfPaused(receiver as AnalyticsReporter)
    }

}
