package playerevents

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.impression.AnalyticsReporter
import kotlin.jvm.internal.FunctionReference

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // FunctionReference is a Function<Any?>, the listener a Function1<..., Unit>
public class AdStartedListener(
    receiver: Any
) : FunctionReference(1, receiver, AnalyticsReporter::class.java, "onAdStarted", "onAdStarted(Lcom/bitmovin/player/api/event/PlayerEvent${'$'}AdStarted;)V", 0), (PlayerEvent.AdStarted) -> Unit {
    
    /**
     * Invoked with the AdStarted event.
     * @param event AdStarted
     */
    override fun invoke(event: PlayerEvent.AdStarted) {
        val reporter = receiver as AnalyticsReporter
        // Ad starts are ignored once isDisposed is set, so scheduleReport never runs after that flag is raised.
        if (!reporter.isDisposed) {
            reporter.scheduleReport()
        }
    }

}
