/*
 * Records one cached item's key, size, reference and listener, plus the client count and released
 * flag that the cache updates.
 */
package app.cache;

import app.cache.key.CacheKey;
import dispatch.WrappedSource;
import references.CloseableReference;
import references.ReferenceHandle;

public final class CacheEntry {
    public final Object value;
    public final ReferenceHandle reference;
    public final WrappedSource listener;
    // Number of clients currently holding this entry
    public int refCount;
    // Whether the entry has been released
    public boolean released;
    public final int size;

    public CacheEntry(int size, WrappedSource listener, CloseableReference reference, CacheKey key) {
        // Despite its name, value holds the key, which CacheReleaser hands to the listener.
        value = key;
        this.reference = CloseableReference.cloneOrNull(reference);
        refCount = 0;
        released = false;
        this.listener = listener;
        this.size = size;
    }
}
