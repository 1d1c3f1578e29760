/**
 * Stand-in for Glide's LruCache under a second release-build name: common.LruCache2 with the
 * short names a (get) and d (put).
 */
package u5;

public class i_2 extends common.LruCache2 {
    public i_2(long size) {
        super(size);
    }

    public Object a(Object key) {
        return get(key);
    }

    public Object d(Object key, Object value) {
        return put(key, value);
    }
}
