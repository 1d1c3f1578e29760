package providers;

import javax.inject.Provider;

/** Stand-in for Dagger's DoubleCheck under another renamed name: an alias of inject.DoubleCheck. */
public final class ProviderSupport {
    private ProviderSupport() {
    }

    public static <T> Provider<T> provide(Provider<T> delegate) {
        return inject.DoubleCheck.provide(delegate);
    }
}
