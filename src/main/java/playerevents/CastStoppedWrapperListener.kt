package playerevents

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.impression.AnalyticsReporter
import com.bitmovin.player.core.impression.ImpressionEmitter
import kotlin.jvm.internal.FunctionReference

/**
 * The ImpressionEmitter receiver is cast to AnalyticsReporter when invoked; a non-AnalyticsReporter instance throws ClassCastException
 * there.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // FunctionReference is a Function<Any?>, the listener a Function1<..., Unit>
public class CastStoppedWrapperListener(
    wrapper: ImpressionEmitter
) : FunctionReference(1, wrapper, AnalyticsReporter::class.java, "onCastStopped", "onCastStopped(Lcom/bitmovin/player/api/event/PlayerEvent${'$'}CastStopped;)V", 0), (PlayerEvent.CastStopped) -> Unit {
    
    /**
     * Invoked with the CastStopped event.
     * @param event CastStopped
     */
    override fun invoke(event: PlayerEvent.CastStopped) {
        AnalyticsReporter.reportIfPlaying(receiver as AnalyticsReporter)
    }

}
