/*
 * Handles a client giving back a cache entry. The bookkeeping runs under the cache lock; then any
 * reference is closed and the listener is told; last, the cache refreshes its limits and evicts.
 */
package app.cache;

import dispatch.WrappedSource;
import references.CloseableReference;
import references.ReferenceHandle;
import references.Releaser;

public final class CacheReleaser implements Releaser {
    public final CountingCache cache;
    public final CacheEntry entry;

    public CacheReleaser(CountingCache cache, CacheEntry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    @Override
    public final void release(Object o) {
        CountingCache cache = this.cache;
        CacheEntry entry = this.entry;
        boolean addedToExclusives;
        ReferenceHandle toClose;
        // All three steps hold the cache monitor, so the count, the exclusivity and the reference
        // to close agree.
        synchronized (cache) {
            cache.decreaseClientCount(entry);
            addedToExclusives = cache.maybeAddToExclusives(entry);
            toClose = cache.referenceToClose(entry);
        }
        CloseableReference.closeSafely(toClose);
        // The listener is notified only when the entry has just become exclusive.
        if (!addedToExclusives) {
            entry = null;
        }
        if (entry != null) {
            WrappedSource listener = entry.listener;
            if (listener != null) {
                listener.onExclusivityChanged(entry.value, true);
            }
        }
        cache.maybeUpdateCacheParams();
        cache.maybeEvictEntries();
    }
}
