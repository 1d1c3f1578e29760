package playerevents

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.impression.AnalyticsReporter
import com.bitmovin.player.core.impression.ImpressionEmitter
import kotlin.jvm.internal.FunctionReference

/**
 * Takes an ImpressionEmitter but the receiver is cast to AnalyticsReporter in invoke, so it must be one at runtime.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // FunctionReference is a Function<Any?>, the listener a Function1<..., Unit>
public class PlayingWrapperListener(
    wrapper: ImpressionEmitter
) : FunctionReference(1, wrapper, AnalyticsReporter::class.java, "onPlaying", "onPlaying(Lcom/bitmovin/player/api/event/PlayerEvent${'$'}Playing;)V", 0), (PlayerEvent.Playing) -> Unit {
    
    /**
     * Invoked with the Playing event.
     * @param event Playing
     */
    override fun invoke(event: PlayerEvent.Playing) {
        AnalyticsReporter.reportIfIdle(receiver as AnalyticsReporter)
    }

}
