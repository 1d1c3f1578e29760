package app.listeners

import com.bitmovin.player.core.source3.VideoQualityTracker
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the player's playback video quality, once there is one, into a
 * [VideoQualityCollector].
 */
internal class TrackStateCollector(
    private val player: VideoQualityTracker
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Completes when the underlying flow completes; the scope parameter is not used for
        // collection.
        val tracks = player.sourceStore
            .getStore()
            .videoQuality
            .getFlow()
            .filterNotNull()
        // A new VideoQualityCollector is built per invocation, bound to this player.
        tracks.collect(VideoQualityCollector(player))
    }
}
