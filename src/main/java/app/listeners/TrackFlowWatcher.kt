package app.listeners

import com.bitmovin.player.core.source3.VideoQualityTracker
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the active source id into a [VideoFormatCollector]. The collection never completes.
 */
internal class TrackFlowWatcher(
    private val player: VideoQualityTracker,
) : suspend (CoroutineScope) -> Nothing {
    override suspend fun invoke(scope: CoroutineScope): Nothing {
        // The return type is Nothing, so this only exits by throwing, including on cancellation.
        player.sourceStore
            .getStore()
            .activeSourceId
            .getFlow()
            .collect(
                VideoFormatCollector(player)
            )
    }
}
