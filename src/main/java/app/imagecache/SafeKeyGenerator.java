/*
 * Turns cache keys into hex strings of their digests and memoises each result in an LRU cache of
 * up to 1000 entries. getKey checks the memo under its lock, computes on a miss with a digester
 * taken from a thread-safe pool created with size 10, then stores the result. The hex encoding
 * writes into a shared buffer while holding that buffer's lock.
 */
package app.imagecache;

import checks.Preconditions;

import common.HexChars;
import common.LruCache2;

import factories.IndexedFactory;

import load.Key;

import pool.FactoryPools;
import pool.ObjectPool;

public final class SafeKeyGenerator {
    public final LruCache2 sizeCache = new LruCache2(1000L);
    public final ObjectPool digestPool = FactoryPools.threadSafe(10, new IndexedFactory(this, 2));
    public SafeKeyGenerator() {}

    public final String getKey(Key cacheKey) {
        String safeKey;
        synchronized (this.sizeCache) {
            safeKey = (String)this.sizeCache.get(cacheKey);
        }
        // The memo lock is not held while computing, so two threads that miss on the same key may
        // both compute it. Both get the same string, and the second put overwrites the first.
        if (safeKey == null) {
            safeKey = this.computeKey(cacheKey);
        }
        synchronized (this.sizeCache) {
            // This put also runs on a hit, where it writes back the value just read.
            this.sizeCache.put(cacheKey, safeKey);
        }
        return safeKey;
    }
    public final String computeKey(Key cacheKey) {
        Object object = this.digestPool.acquire();
        Preconditions.checkNotNull(object);
        CacheKeyDigester digester = (CacheKeyDigester)object;
        String key;
        try {
            // The key feeds its bytes into the digest. digest() then returns the hash and resets
            // the digester for its next user.
            cacheKey.updateDiskCacheKey(digester.digest);
            byte[] hash = digester.digest.digest();
            // Shared buffer, hex-encoded under its own lock
            char[] buffer = HexChars.BUFFER;
            synchronized (buffer) {
                // Each byte becomes two hex digits, high nibble first; a byte value of 167 gives
                // digits[10] then digits[7].
                for (int i = 0; i < hash.length; ++i) {
                    int value = hash[i] & 0xFF;
                    int index = i * 2;
                    char[] digits = HexChars.DIGITS;
                    buffer[index] = digits[value >>> 4];
                    buffer[index + 1] = digits[value & 0xF];
                }
                // The string covers the whole buffer length, not just the 2 * hash.length chars
                // written.
                key = new String(buffer);
            }
        }
        finally {
            // Released in finally, so a key that throws does not keep a digester out of the pool.
            this.digestPool.release(digester);
        }
        return key;
    }
}
