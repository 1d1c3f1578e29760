package inject;

import javax.inject.Provider;

/** Stand-in for Dagger's DoubleCheck under its renamed name: hands on to dagger.internal.DoubleCheck. */
public final class DoubleCheck {
    private DoubleCheck() {
    }

    /** A provider that calls the given one once, on the first get(), and then returns that value. */
    public static <T> Provider<T> provide(Provider<T> delegate) {
        return dagger.internal.DoubleCheck.provider(delegate);
    }
}
