/*
 * Sends the item ids that MediaQueue.getItem queued as one item request, running whenever the
 * queue's handler fires it.
 */
package app.bridge.util;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.TimerTask;

import aa.ListUtils;
import gc.JsonUtils;

public final class PrefetchTask extends TimerTask {
    public final MediaQueue queue;

    public PrefetchTask(MediaQueue mediaQueue) {
        this.queue = mediaQueue;
    }

    @Override
    public final void run() {
        MediaQueue queue = this.queue;
        if (!queue.pendingPrefetchIds.isEmpty()) {
            MediaQueue queue2 = this.queue;
            // Skips while an item request is in flight or there is no current item; the ids stay
            // queued, and QueueResultCallback reposts this task once that request finishes.
            if (queue2.pendingItemsRequest == null && queue2.currentItemId != 0) {
                int[] itemIds = JsonUtils.toIntArray(queue.pendingPrefetchIds);
                RemoteMediaClient remoteMediaClient = queue.remoteMediaClient;
                ListUtils.checkMainThread("Must be called from the main thread.");
                BasePendingResult basePendingResult;
                if (!remoteMediaClient.canSendRequest()) {
                    basePendingResult = RemoteMediaClient.createFailedResult();
                } else {
                    basePendingResult = new QueueItemsRequest(remoteMediaClient, itemIds);
                    RemoteMediaClient.submit((QueueItemsRequest) basePendingResult);
                }
                queue.pendingItemsRequest = basePendingResult;
                basePendingResult.setResultCallback(new QueueResultCallback(queue, 1));
                // The queue is cleared only after a request or a failed result exists, so ids
                // missed later start a new batch.
                queue.pendingPrefetchIds.clear();
            }
        }
    }
}
