package playerevents

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.impression.AnalyticsReporter
import kotlin.jvm.internal.FunctionReference

/**
 * Bound reference to onPlaying on an AnalyticsReporter receiver; the cast in invoke fails if another receiver
 * type is passed.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // FunctionReference is a Function<Any?>, the listener a Function1<..., Unit>
public class PlayingListener(
    receiver: Any
) : FunctionReference(1, receiver, AnalyticsReporter::class.java, "onPlaying", "onPlaying(Lcom/bitmovin/player/api/event/PlayerEvent${'$'}Playing;)V", 0), (PlayerEvent.Playing) -> Unit {
    
    /**
     * Invoked with the Playing event.
     * @param event Playing
     */
    override fun invoke(event: PlayerEvent.Playing) {
        AnalyticsReporter.reportIfIdle(receiver as AnalyticsReporter)
    }

}
