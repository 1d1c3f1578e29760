package app.listeners

import com.bitmovin.player.core.source3.w_2
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the player's state flow into a [VideoFormatCollector]. The collection never completes.
 */
internal class TrackFlowWatcher(
    private val player: w_2,
) : suspend (CoroutineScope) -> Nothing {
    override suspend fun invoke(scope: CoroutineScope): Nothing {
        // The return type is Nothing, so this only exits by throwing, including on cancellation.
        player.f
            .p()
            .c
            .a()
            .collect(
                VideoFormatCollector(player)
            )
    }
}
