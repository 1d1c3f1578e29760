package playerevents

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.impression.AnalyticsReporter
import kotlin.jvm.internal.FunctionReference

/**
 * Bound reference to onCastStopped; receiver must be an AnalyticsReporter, or the cast in invoke throws
 * ClassCastException.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // FunctionReference is a Function<Any?>, the listener a Function1<..., Unit>
public class CastStoppedListener(
    receiver: Any
) : FunctionReference(1, receiver, AnalyticsReporter::class.java, "onCastStopped", "onCastStopped(Lcom/bitmovin/player/api/event/PlayerEvent${'$'}CastStopped;)V", 0), (PlayerEvent.CastStopped) -> Unit {
    
    /**
     * Invoked with the CastStopped event.
     * @param event CastStopped
     */
    override fun invoke(event: PlayerEvent.CastStopped) {
        AnalyticsReporter.reportIfPlaying(receiver as AnalyticsReporter)
    }

}
