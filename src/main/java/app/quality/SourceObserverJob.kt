/*
 * Re-runs track selection whenever the store's selected video quality changes, so the player's
 * tracks follow it.
 */
package app.quality

import com.bitmovin.player.core.media.quality.VideoQualityController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop

/**
 * The source job of a [VideoQualityController]: each later video quality the source's store
 * selects makes the track selector select its tracks anew, so the new quality is applied. The
 * continuation the controller passes is not used.
 */
class SourceObserverJob(
    private val controller: VideoQualityController,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The job runs until its scope is cancelled or the flow ends.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The state flow emits its current value first; only changes after it are applied.
        controller.sourceStore.sourceState.selectedVideoQuality.flow.drop(1).collect {
            // The emitted quality itself is ignored here; invalidating only makes the selector run
            // again.
            controller.trackSelector.invalidateTrackSelection()
        }
    }
}
