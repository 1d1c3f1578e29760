/*
 * Covers the size-counting LRU caches, the hex SHA-256 disk-cache keys and the URL cache keys.
 * SizeLruCache is tried two ways: summing each resource's getSize, with a listener recording
 * evictions under trimMemory levels, and counting entries over a ModelCache whose evicted KeyPool
 * keys return to a shared static queue. Other tests check that SafeKeyGenerator remembers each key
 * it computes, the entry-count LruCache, MultiCacheKey matching, and how ActivityCacheSupplier
 * sizes a bitmap cache from the memory class.
 */
package app.imagecache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import app.cache.ActivityCacheSupplier;
import app.cache.CacheParams;
import app.cache.key.MultiCacheKey;
import app.cache.key.StringCacheKey;
import app.cache.lru.LruCache;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import model.KeyPool;
import modelcache.ModelCache;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The size-counting LRU caches, the safe disk-cache keys and the cache keys. */
@RunWith(RobolectricTestRunner.class)
public class ImageCachesTest {

    /**
     * The name feeds the digest, so the generated key is the SHA-256 of the name's UTF-8 bytes.
     * equals and hashCode by name let a new instance find an entry stored under another.
     */
    static final class NamedKey implements load.Key {
        final String name;
        NamedKey(String name) { this.name = name; }
        @Override public void updateDiskCacheKey(MessageDigest digest) { digest.update(name.getBytes(StandardCharsets.UTF_8)); }
        @Override public boolean equals(Object o) { return o instanceof NamedKey && ((NamedKey) o).name.equals(name); }
        @Override public int hashCode() { return name.hashCode(); }
    }

    /**
     * getSize is the amount the size-counting cache adds up, and get returns the resource itself
     * so a lookup can be compared with assertSame.
     */
    static final class SizedResource implements engine.Resource {
        final int size;
        SizedResource(int size) { this.size = size; }
        @Override public Class<Object> getResourceClass() { return Object.class; }
        @Override public Object get() { return this; }
        @Override public int getSize() { return size; }
        @Override public void recycle() { }
    }

    @Test
    public void resourceCacheEvictsLeastRecentlyUsedBySizeAndHandsEvictedResourcesOn() {
        SizeLruCache cache = new SizeLruCache(100L);
        List<Object> removed = new ArrayList<>();
        // Every evicted resource is appended to removed, in eviction order.
        cache.target = (RemovalListener) removed::add;
        SizedResource a = new SizedResource(40), b = new SizedResource(40), c = new SizedResource(40);
        cache.put(new NamedKey("a"), a);
        cache.put(new NamedKey("b"), b);
        assertSame(a, cache.get(new NamedKey("a")));   // a is now the most recently used
        cache.put(new NamedKey("c"), c);                // 120 > 100: the least recently used goes
        assertEquals(Arrays.asList(b), removed);
        assertNull(cache.get(new NamedKey("b")));
        // a and c remain, at 40 each.
        assertEquals(80L, cache.getCurrentSize());

        cache.trimMemory(20);                           // UI hidden: half of 100
        assertEquals(Arrays.asList(b, a), removed);
        // Trimming to half of 100, which is 50, drops a, the less recently used of the two, and
        // leaves c.
        assertEquals(40L, cache.getCurrentSize());
        cache.trimMemory(10);                           // below 15 and not 15: nothing
        assertEquals(40L, cache.getCurrentSize());
        cache.trimMemory(40);                           // background: empty
        assertEquals(Arrays.asList(b, a, c), removed);
        assertEquals(0L, cache.getCurrentSize());
    }

    @Test
    public void keyCacheCountsEntriesAndReturnsEvictedKeysToTheSharedQueue() {
        // Each entry counts as 1; after 501 puts the size is 500 and the first key has been
        // evicted.
        SizeLruCache cache = new SizeLruCache(new ModelCache(10));
        KeyPool first = new KeyPool();
        cache.put(first, "first");
        for (int i = 0; i < 500; i++) {
            cache.put(new KeyPool(), "v" + i);
        }
        assertEquals(500L, cache.getCurrentSize());
        // QUEUE is static and shared, so it is read under its own lock and cleared so that later
        // tests do not find these keys.
        synchronized (KeyPool.QUEUE) {
            assertTrue(KeyPool.QUEUE.contains(first));
            KeyPool.QUEUE.clear();
        }
    }

    @Test
    public void safeKeyIsTheSha256HexOfTheKeyAndIsRemembered() throws Exception {
        SafeKeyGenerator generator = new SafeKeyGenerator();
        // The expected key is computed independently: the SHA-256 of the UTF-8 name, with each
        // byte as two lowercase hex digits.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest("image/1".getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte x : hash) {
            hex.append(String.format("%02x", x & 0xff));
        }
        String key = generator.getKey(new NamedKey("image/1"));
        assertEquals(hex.toString(), key);
        assertEquals(key, generator.getKey(new NamedKey("image/1")));
        // The computed key is remembered in sizeCache under an equal key, and a different name
        // gives a different key.
        assertEquals(key, generator.sizeCache.get(new NamedKey("image/1")));
        assertNotEquals(key, generator.getKey(new NamedKey("image/2")));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void entryLruDropsTheOldestOnTheEleventhAndKeysMatchByValue() {
        // With 0 passed in, the cache still holds ten entries, so the eleventh put drops k0, the
        // oldest.
        LruCache lru = new LruCache(0);
        for (int i = 0; i < 11; i++) {
            lru.put("k" + i, i);
        }
        assertEquals(10, lru.size());
        assertFalse(lru.containsKey("k0"));
        assertTrue(lru.containsKey("k10"));

        StringCacheKey image = new StringCacheKey("http://127.0.0.1/img.png?w=10");
        MultiCacheKey multi = new MultiCacheKey(new LinkedList<>(Arrays.asList(new StringCacheKey("other"), image)));
        // getKey returns the first contained key's string.
        assertEquals("other", multi.getKey());
        // A contained key matches the address even though its own URL carries a query, while an
        // empty list matches nothing.
        assertTrue(multi.matches(Uri.parse("http://127.0.0.1/img.png")));
        assertFalse(new MultiCacheKey(new LinkedList<>()).matches(Uri.parse("http://127.0.0.1/img.png")));
        assertEquals(new StringCacheKey("x"), new StringCacheKey("x"));
    }

    @Test
    public void bitmapCacheSizeFollowsTheMemoryClass() {
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // Each pair is a memory class and the expected bytes. At 16, 64 and 256 the size is a
        // quarter of the class in bytes, for example 64 × 1048576 / 4 = 16777216, while 32 gives
        // 6291456 instead of 8388608.
        int[][] cases = {{16, 4194304}, {32, 6291456}, {64, 16777216}, {256, 67108864}};
        for (int[] c : cases) {
            shadowOf(am).setMemoryClass(c[0]);
            CacheParams params = (CacheParams) new ActivityCacheSupplier(am).get();
            assertEquals("memory class " + c[0], c[1], params.maxCacheSize);
            // The entry limit and the check interval stay the same whatever the memory class.
            assertEquals(256, params.maxCacheEntries);
            assertEquals(300000L, params.paramsCheckIntervalMs);
        }
    }
}
