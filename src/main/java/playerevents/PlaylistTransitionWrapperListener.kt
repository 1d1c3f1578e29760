package playerevents

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.impression.AnalyticsReporter
import com.bitmovin.player.core.impression.ImpressionEmitter
import kotlin.jvm.internal.FunctionReference

/**
 * Built from an ImpressionEmitter that invoke casts to AnalyticsReporter; the transition event itself is not read.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // FunctionReference is a Function<Any?>, the listener a Function1<..., Unit>
public class PlaylistTransitionWrapperListener(
    wrapper: ImpressionEmitter
) : FunctionReference(1, wrapper, AnalyticsReporter::class.java, "onPlaylistTransition", "onPlaylistTransition(Lcom/bitmovin/player/api/event/PlayerEvent${'$'}PlaylistTransition;)V", 0), (PlayerEvent.PlaylistTransition) -> Unit {
    
    /**
     * Invoked with the PlaylistTransition event.
     * @param event PlaylistTransition
     */
    override fun invoke(event: PlayerEvent.PlaylistTransition) {
        AnalyticsReporter.reportIfPaused(receiver as AnalyticsReporter)
    }

}
