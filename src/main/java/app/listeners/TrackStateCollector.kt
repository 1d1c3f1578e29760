package app.listeners

import com.bitmovin.player.core.source3.w_2
import flowext.asFlow
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the player's track flow into a [VideoQualityCollector].
 */
internal class TrackStateCollector(
    private val player: w_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Completes when the underlying flow completes; the scope parameter is not used for
        // collection.
        val tracks = player.f
            .p()
            .h
            .a()
            .asFlow()
        // A new VideoQualityCollector is built per invocation, bound to this player.
        tracks.collect(VideoQualityCollector(player))
    }
}
