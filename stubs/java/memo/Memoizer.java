package memo;

import javax.inject.Provider;

/** Stand-in for Dagger's DoubleCheck under another renamed name: an alias of inject.DoubleCheck. */
public final class Memoizer {
    private Memoizer() {
    }

    public static <T> Provider<T> memoize(Provider<T> delegate) {
        return inject.DoubleCheck.provide(delegate);
    }
}
