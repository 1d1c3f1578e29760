/*
 * An LRU cache with two modes picked by the constructor. The size constructor makes kind 0: each
 * entry weighs its resource's size, and evicted resources are reported to the RemovalListener in
 * target. The ModelCache constructor makes kind 1: a 500-entry cache where each entry weighs 1 and
 * evicted keys go back to the shared KeyPool queue for reuse.
 */
package app.imagecache;

import common.LruCache2;

import engine.Resource;

import load.Key;

import model.KeyPool;

import modelcache.ModelCache;

import java.util.ArrayDeque;

public final class SizeLruCache extends LruCache2{
    /**
     * Kind 0 expects the caller to set this to a RemovalListener; while it is null, evictions are
     * not reported.
     */
    public Object target;
    public final int kind;

    public SizeLruCache(long size) {
        super(size);
        this.kind = 0;
    }

    @Override
    public final void onItemEvicted(Object item, Object value) {
        switch(kind){
            case 0:{
                Key key = (Key)item;
                Resource resource = (Resource)value;
                RemovalListener listener = (RemovalListener)this.target;
                if ((listener != null) && (resource != null)) {
                    listener.onResourceRemoved(resource);
                }
                break;
            }
            default:
                // Evicted keys go back to the shared key queue
                KeyPool pool = (KeyPool)item;
                // getClass throws if the evicted key is null, before it can reach the queue.
                pool.getClass();
                ArrayDeque queue = KeyPool.QUEUE;
                synchronized (queue) {
                    queue.offer(pool);
                }
                break;
        }
    }

    @Override
    public final int getSize(Object item) {
        switch(kind){
            case 0:{
                Resource it = (Resource)item;
                boolean hasValue = it != null;
                // A null resource counts as 1.
                int item_size = hasValue ? it.getSize() : 1;
                return item_size;
            }
            default:{
                return 1;
            }
        }
    }

    // Levels follow the ComponentCallbacks2 trim-memory levels
    public final void trimMemory(int level){
        // Level 40 and above empties the cache. Levels from 20 up, or exactly 15, halve it; a max
        // of 1000 trims to 500. Other levels change nothing.
        if(level>=40){
            trimToSize(0L);
            return;
        }
        if(level>=20||level==15){
            long size;
            // The max size is read under the cache's own lock.
            synchronized(this){
                size = getMaxSize();
            }
            trimToSize(size/2L);
        }
    }

    /**
     * The ModelCache is stored in target, but the kind 1 eviction path only uses the evicted key
     * and never reads target.
     */
    public SizeLruCache(ModelCache cache) {
        super(500L);
        this.kind = 1;
        this.target = cache;
    }
}
