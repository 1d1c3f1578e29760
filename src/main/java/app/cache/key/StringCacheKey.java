/*
 * Uses one non-null string as the cache key, as its text form and as the basis of equality and
 * hashing.
 */
package app.cache.key;

import android.net.Uri;

/** Cache key backed by a string representation. */
public final class StringCacheKey implements CacheKey {

  public final String key;

  public StringCacheKey(String key) {
    // getClass() throws NullPointerException for a null key, so the field is never null.
    key.getClass();
    this.key = key;
  }

  @Override
  public final String getKey() {
    return key;
  }

  @Override
  public final boolean matches(Uri uri) {
    return key.contains(uri.toString());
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
    if (!(o instanceof StringCacheKey)) {
      return false;
    }
    StringCacheKey other = (StringCacheKey) o;
    return key.equals(other.key);
  }

  @Override
  public final int hashCode() {
    return key.hashCode();
  }

  @Override
  public final String toString() {
    return key;
  }
}
