package playerevents

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.impression.AnalyticsReporter
import kotlin.jvm.internal.FunctionReference

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // FunctionReference is a Function<Any?>, the listener a Function1<..., Unit>
public class PlaybackFinishedListener(
    receiver: Any
) : FunctionReference(1, receiver, AnalyticsReporter::class.java, "onPlaybackFinished", "onPlaybackFinished(Lcom/bitmovin/player/api/event/PlayerEvent${'$'}PlaybackFinished;)V", 0), (PlayerEvent.PlaybackFinished) -> Unit {
    
    /**
     * Invoked with the PlaybackFinished event.
     * @param event PlaybackFinished
     */
    override fun invoke(event: PlayerEvent.PlaybackFinished) {
        // The event itself is unused; only the receiver's state changes.
        val reporter = receiver as AnalyticsReporter
        if (!reporter.isDisposed) {
            // Clears reportPending when playback finishes, skipped once isDisposed is set so a set flag stays
            // untouched.
            reporter.reportPending.set(false)
        }
    }

}
