package app.cache.key;

import android.net.Uri;

/**
 * Implementations compare by value, so equals and hashCode must agree.
 */
public interface CacheKey {

  /** Returns the key as a string. */
  String getKey();

  /** Returns true if this key matches the given uri. */
  boolean matches(Uri uri);

  boolean isEphemeral();

  @Override
  boolean equals(Object o);

  @Override
  int hashCode();
}
