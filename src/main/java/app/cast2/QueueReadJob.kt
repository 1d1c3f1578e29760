/*
 * Suspends its caller until the cast queue can hand over an item, waiting on queue updates rather
 * than polling.
 */
package app.cast2

import com.bitmovin.player.core.cast.CastMediaQueue
import com.google.android.gms.cast.MediaQueueItem
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the receiver's queue item at [index] (run on the main thread, where the queue lives): a
 * cached item is returned at once; otherwise the queue fetches it, and the job waits until the
 * queue reports that index as updated (its indices arrive on the queue's channel). Null when the
 * queue has no item there or the channel closes first.
 */
internal class QueueReadJob(
    private val queue: CastMediaQueue,
    private val index: Int,
) : suspend (CoroutineScope) -> MediaQueueItem? {
    override suspend fun invoke(scope: CoroutineScope): MediaQueueItem? {
        // An out-of-range index returns null at once instead of waiting for an update that never
        // comes.
        if (index < 0 || index >= queue.queueSize) return null
        queue.queueHost.getItemAtIndex(index, true)?.let { return it }
        for (updated in queue.queueChannel) {
            // The reread passes false, so a reported index does not start another fetch.
            if (updated == index) return queue.queueHost.getItemAtIndex(index, false)
        }
        return null
    }
}
