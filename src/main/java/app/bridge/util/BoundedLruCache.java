/*
 * Specializes Android's LruCache by the kind value: kind 0 appends each evicted key to the owner's
 * QueueHolder list, and kind 1 weighs entries by SizedValue.size. Any other kind falls back to
 * LruCache defaults. For kind 0, owner must be a QueueHolder and keys must be Integers.
 */
package app.bridge.util;

import android.util.LruCache;

import cache.SizedValue;
import checks.ListUtils;

public final class BoundedLruCache extends LruCache {
    public final int kind;
    public final Object owner;

    public BoundedLruCache(Object owner, int capacity, int kind) {
        super(capacity);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        switch (this.kind) {
            case 0:
                // Only true evictions are queued, not explicit removals or value replacements.
                if (evicted) {
                    QueueHolder queue = (QueueHolder) this.owner;
                    ListUtils.checkNotNull(queue.items);
                    queue.items.add((Integer) key);
                }
                return;
            default:
                super.entryRemoved(evicted, key, oldValue, newValue);
        }
    }

    @Override
    public final int sizeOf(Object key, Object value) {
        switch (this.kind) {
            case 1: {
                long size = ((SizedValue) value).size;
                // Clamping stops the int cast from wrapping, so a 3,000,000,000-byte value counts
                // as Integer.MAX_VALUE rather than a negative size.
                if (size > 2147483647L) {
                    return Integer.MAX_VALUE;
                }
                return (int) size;
            }
        }
        return super.sizeOf(key, value);
    }
}
