/** Stand-in for the push SDK's lazily computed value: the loader runs on the first get() and its result is kept. */
package supply;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier<T> {
    private final Function0<? extends T> loader;
    private boolean loaded;
    private T value;

    public ValueSupplier(Function0<? extends T> loader) {
        this.loader = loader;
    }

    public synchronized T get() {
        if (!loaded) {
            value = loader.invoke();
            loaded = true;
        }
        return value;
    }
}
