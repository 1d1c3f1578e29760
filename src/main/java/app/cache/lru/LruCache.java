/*
 * Keeps a LinkedHashMap at no more than ten entries. After each insertion, removeEldestEntry
 * returns true once size exceeds maxEntries, so the map drops its eldest entry in iteration order.
 */
package app.cache.lru;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache extends LinkedHashMap {
    public final int maxEntries;
    public final int kind;

    public LruCache(int i) {
        this.kind = i;
        this.maxEntries = 10;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        switch (this.kind) {
            case 0:
                return size() > this.maxEntries;
            default:
                return size() > this.maxEntries;
        }
    }
}
