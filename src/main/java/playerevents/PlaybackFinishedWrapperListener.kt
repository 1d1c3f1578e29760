package playerevents

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.impression.AnalyticsReporter
import com.bitmovin.player.core.impression.ImpressionEmitter
import kotlin.jvm.internal.FunctionReference

/**
 * Built from an ImpressionEmitter; invoke assumes it is also an AnalyticsReporter, else the cast throws.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // FunctionReference is a Function<Any?>, the listener a Function1<..., Unit>
public class PlaybackFinishedWrapperListener(
    wrapper: ImpressionEmitter
) : FunctionReference(1, wrapper, AnalyticsReporter::class.java, "onPlaybackFinished", "onPlaybackFinished(Lcom/bitmovin/player/api/event/PlayerEvent${'$'}PlaybackFinished;)V", 0), (PlayerEvent.PlaybackFinished) -> Unit {
    
    /**
     * Invoked with the PlaybackFinished event.
     * @param event PlaybackFinished
     */
    override fun invoke(event: PlayerEvent.PlaybackFinished) {
        val reporter = receiver as AnalyticsReporter
        // Leaves reportPending alone once isDisposed is set; otherwise resets it to false.
        if (!reporter.isDisposed) {
            reporter.reportPending.set(false)
        }
    }

}
