package app.cast2

import com.bitmovin.player.core.cast.d0_2

// Hands each index to the queue in order.
internal class QueueIndexLoader(
    private val indices: IntArray,
    private val queue: d0_2,
) {
    /**
     * Indices go in array order, one after another; an empty array hands nothing to the queue.
     */
    suspend fun load() {
        for (index in indices) {
            queue.f0.g(index)
        }
    }
}
