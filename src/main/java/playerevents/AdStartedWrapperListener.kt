package playerevents

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.impression.AnalyticsReporter
import com.bitmovin.player.core.impression.ImpressionEmitter
import kotlin.jvm.internal.FunctionReference

/**
 * Same behaviour as AdStartedListener, but built from an ImpressionEmitter that invoke casts to AnalyticsReporter.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // FunctionReference is a Function<Any?>, the listener a Function1<..., Unit>
public class AdStartedWrapperListener(
    wrapper: ImpressionEmitter
) : FunctionReference(1, wrapper, AnalyticsReporter::class.java, "onAdStarted", "onAdStarted(Lcom/bitmovin/player/api/event/PlayerEvent${'$'}AdStarted;)V", 0), (PlayerEvent.AdStarted) -> Unit {
    
    /**
     * Invoked with the AdStarted event.
     * @param event AdStarted
     */
    override fun invoke(event: PlayerEvent.AdStarted) {
        val reporter = receiver as AnalyticsReporter
        // Skips scheduleReport while isDisposed is set, matching the unwrapped listener.
        if (!reporter.isDisposed) {
            reporter.scheduleReport()
        }
    }

}
