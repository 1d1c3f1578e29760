package exceptions;

/**
 * Stand-in for kotlinx.coroutines' WeakMapCtorCache (its private fallback cache of exception
 * constructors) under a renamed name. The project only touches INSTANCE; no member of the cache is
 * called.
 */
public final class FallbackCache {
    public static final FallbackCache INSTANCE = new FallbackCache();

    private FallbackCache() {
    }
}
