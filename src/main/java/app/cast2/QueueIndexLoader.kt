package app.cast2

import com.bitmovin.player.core.cast.CastMediaQueue
import kotlinx.coroutines.CoroutineScope

// Hands each index to the queue in order.
internal class QueueIndexLoader(
    private val indices: IntArray,
    private val queue: CastMediaQueue,
) : suspend (CoroutineScope) -> Unit {
    // Launched by the queue on its scope.
    override suspend fun invoke(scope: CoroutineScope) = load()

    /**
     * Indices go in array order, one after another; an empty array hands nothing to the queue.
     */
    suspend fun load() {
        for (index in indices) {
            queue.queueChannel.send(index)
        }
    }
}
