/*
 * Collects the store's selected video quality and keeps the controller's current quality in step
 * with it, reporting through notifyQualityChanged.
 */
package app.quality

import com.bitmovin.player.core.media.quality.VideoQualityController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The quality job of a [VideoQualityController]: each video quality the source's store selects
 * (a fixed one or the automatic one) that differs from the controller's current one is reported
 * as VideoQualityChanged and becomes the current one. The continuation the controller passes is
 * not used.
 */
class QualityObserverJob(
    private val controller: VideoQualityController,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        controller.sourceStore.sourceState.selectedVideoQuality.flow.collect { quality ->
            VideoQualityController.notifyQualityChanged(controller, controller.currentVideoQuality, quality)
            controller.currentVideoQuality = quality
        }
    }
}
