/*
 * Keeps the client-side list of a cast queue's item ids and loads the items themselves lazily. The
 * constructor reads the current item id and requests the id list. On a cache miss, getItem queues
 * the id for PrefetchTask, which the handler runs 500 ms after the last miss and which sends every
 * queued id in one request. QueueResultCallback clears the pending request fields when replies
 * arrive and reposts the prefetch if ids are still waiting.
 */
package app.bridge.util;

import android.os.Looper;
import android.util.SparseIntArray;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.cast.m0;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import aa.ListUtils;
import cast.session.MediaQueueItem;
import cast.session.MediaStatus;
import app.platform.QueueStatusCallback;
import gc.CastLogger;

public final class MediaQueue {
    /**
     * Iterating a synchronized set requires holding its lock, which is why each notify method
     * wraps its loop in synchronized (listeners).
     */
    public final Set listeners = Collections.synchronizedSet(new HashSet());
    public final CastLogger log = new CastLogger("MediaQueue");
    public final RemoteMediaClient remoteMediaClient;
    /**
     * Evaluates to 20 and caps how many ids can wait in pendingPrefetchIds.
     */
    public final int maxItems;
    public List itemIds;
    public final SparseIntArray itemIndexById;
    public final ArrayList items;
    public BoundedLruCache cache;
    /**
     * A non-null value means a request of that kind is in flight, and QueueResultCallback resets
     * it to null when the reply arrives.
     */
    public BasePendingResult pendingItemIdsRequest;
    public BasePendingResult pendingItemsRequest;
    public final m0 handler;
    public final ArrayDeque pendingPrefetchIds;
    public final PrefetchTask prefetchTask;
    public long currentItemId;

    public MediaQueue(RemoteMediaClient remoteMediaClient) {
        this.remoteMediaClient = remoteMediaClient;
        this.maxItems = Math.max(20, 1);
        this.itemIds = new ArrayList();
        this.itemIndexById = new SparseIntArray();
        this.items = new ArrayList();
        this.pendingPrefetchIds = new ArrayDeque(20);
        this.handler = new m0(Looper.getMainLooper(), 0);
        this.prefetchTask = new PrefetchTask(this);
        remoteMediaClient.addCallback(new QueueStatusCallback(this));
        this.cache = new BoundedLruCache(this, 20, 0);
        // currentItemId must be set before requestItemIds, which returns at once while it is zero.
        this.currentItemId = computeCurrentItemId();
        requestItemIds();
    }

    public final void notifyBeforeQueueChange() {
        synchronized (this.listeners) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((QueueCallback) it.next()).onBeforeQueueChange();
            }
        }
    }

    public final void notifyQueueChanged() {
        synchronized (this.listeners) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((QueueCallback) it.next()).onQueueChanged();
            }
        }
    }

    public final void notifyQueueLoaded() {
        synchronized (this.listeners) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((QueueCallback) it.next()).onQueueLoaded();
            }
        }
    }

    public final void requestItemIds() {
        ListUtils.checkMainThread("Must be called from the main thread.");
        // Nothing is requested while there is no current item, or while an earlier id request is
        // still pending.
        if (this.currentItemId == 0) {
            return;
        }
        BasePendingResult basePendingResult = this.pendingItemIdsRequest;
        if (basePendingResult != null) {
            return;
        }
        if (basePendingResult != null) {
            basePendingResult.cancel();
            this.pendingItemIdsRequest = null;
        }
        BasePendingResult basePendingResult2 = this.pendingItemsRequest;
        if (basePendingResult2 != null) {
            basePendingResult2.cancel();
            this.pendingItemsRequest = null;
        }
        RemoteMediaClient remoteMediaClient = this.remoteMediaClient;
        ListUtils.checkMainThread("Must be called from the main thread.");
        // When no request can be sent, a failed result is stored instead, so the same callback
        // still runs and clears the pending field.
        if (!remoteMediaClient.canSendRequest()) {
            basePendingResult = RemoteMediaClient.createFailedResult();
        } else {
            QueueItemIdsRequest request = new QueueItemIdsRequest(remoteMediaClient);
            RemoteMediaClient.submit(request);
            basePendingResult = request;
        }
        this.pendingItemIdsRequest = basePendingResult;
        basePendingResult.setResultCallback(new QueueResultCallback(this, 0));
    }

    public static void rebuildItemIndex(MediaQueue mediaQueue) {
        mediaQueue.itemIndexById.clear();
        // Example: itemIds [7, 3] gives 7→0 and 3→1, and if an id appears twice the later position
        // overwrites the earlier one.
        for (int i = 0; i < mediaQueue.itemIds.size(); i++) {
            mediaQueue.itemIndexById.put(((Integer) mediaQueue.itemIds.get(i)).intValue(), i);
        }
    }

    public final void reset() {
        // Listeners get onBeforeQueueChange while the old contents still exist, then onQueueLoaded
        // and onQueueChanged once everything is emptied.
        notifyBeforeQueueChange();
        this.itemIds.clear();
        this.itemIndexById.clear();
        this.cache.evictAll();
        this.items.clear();
        // Dropping the posted prefetch and the queued ids stops a fetch for items that no longer
        // belong to the queue.
        this.handler.removeCallbacks(this.prefetchTask);
        this.pendingPrefetchIds.clear();
        BasePendingResult basePendingResult = this.pendingItemIdsRequest;
        if (basePendingResult != null) {
            basePendingResult.cancel();
            this.pendingItemIdsRequest = null;
        }
        BasePendingResult basePendingResult2 = this.pendingItemsRequest;
        if (basePendingResult2 != null) {
            basePendingResult2.cancel();
            this.pendingItemsRequest = null;
        }
        notifyQueueLoaded();
        notifyQueueChanged();
    }

    public static void notifyItemsInserted(MediaQueue mediaQueue, int[] itemIds) {
        synchronized (mediaQueue.listeners) {
            Iterator it = mediaQueue.listeners.iterator();
            while (it.hasNext()) {
                ((QueueCallback) it.next()).onItemsInserted(itemIds);
            }
        }
    }

    public final MediaQueueItem getItem(int position) {
        ListUtils.checkMainThread("Must be called from the main thread.");
        ListUtils.checkMainThread("Must be called from the main thread.");
        if (position < 0 || position >= this.itemIds.size()) {
            return null;
        }
        int intValue = ((Integer) this.itemIds.get(position)).intValue();
        Integer valueOf = Integer.valueOf(intValue);
        MediaQueueItem mediaQueueItem = (MediaQueueItem) this.cache.get(valueOf);
        // A cache miss returns null now and queues the id unless it is already waiting.
        if (mediaQueueItem == null && !this.pendingPrefetchIds.contains(valueOf)) {
            // Oldest ids go first: with 20 already queued, one is removed before the new id is
            // added, so the deque never exceeds maxItems.
            while (this.pendingPrefetchIds.size() >= this.maxItems) {
                this.pendingPrefetchIds.removeFirst();
            }
            this.pendingPrefetchIds.add(Integer.valueOf(intValue));
            // Removing and reposting restarts the 500 ms delay, so a burst of misses leads to a
            // single prefetch run after the last of them.
            this.handler.removeCallbacks(this.prefetchTask);
            this.handler.postDelayed(this.prefetchTask, 500L);
        }
        return mediaQueueItem;
    }

    // Returns 0 when the player is idle in a state that ends the queue.
    public final long computeCurrentItemId() {
        MediaStatus mediaStatus = this.remoteMediaClient.getMediaStatus();
        if (mediaStatus != null) {
            MediaInfo mediaInfo = mediaStatus.mediaInfo;
            int mediaInfoType = mediaInfo == null ? -1 : mediaInfo.s;
            int playerState = mediaStatus.playerState;
            int idleReason = mediaStatus.idleReason;
            int queuePending = mediaStatus.queuePending;
            boolean idle = false;
            // Idle needs playerState 1; then idleReason 1 or 3 counts as idle only with
            // queuePending 0, idleReason 2 only when the media info type is not 2 (a missing media
            // info gives -1), and any other idleReason counts as idle.
            if (playerState == 1 && (idleReason != 1 ? idleReason != 2 ? idleReason != 3 || queuePending == 0 : mediaInfoType != 2 : queuePending == 0)) {
                idle = true;
            }
            if (!idle) {
                return mediaStatus.currentItemId;
            }
        }
        return 0L;
    }
}
