/*
 * Combines several cache keys into one: the first key supplies the string form, a uri matches when
 * any member key matches it, and equality and hashing follow the list, so two instances holding
 * equal keys in the same order are equal and hash alike.
 */
package app.cache.key;

import android.net.Uri;

import java.util.LinkedList;
import java.util.List;

public final class MultiCacheKey implements CacheKey {
    public final List keys;

    public MultiCacheKey(LinkedList keys) {
        this.keys = keys;
    }

    @Override
    public final String getKey() {
        // An empty list makes get(0) throw IndexOutOfBoundsException.
        return ((CacheKey) keys.get(0)).getKey();
    }

    @Override
    public final boolean matches(Uri uri) {
        for (int i = 0; i < keys.size(); i++) {
            if (((CacheKey) keys.get(i)).matches(uri)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isEphemeral() {
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MultiCacheKey)) {
            return false;
        }
        MultiCacheKey other = (MultiCacheKey) o;
        return keys.equals(other.keys);
    }

    @Override
    public final int hashCode() {
        return keys.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiCacheKey:" + keys.toString();
    }
}
