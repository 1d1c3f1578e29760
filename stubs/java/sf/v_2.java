package sf;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * Stand-in for Guava's SettableFuture under its renamed name: hands on to Guava's AbstractFuture,
 * with set and setException open to callers.
 */
public final class v_2<V> extends AbstractFuture<V> {
    /**
     * Unlike Guava's SettableFuture, there is no setFuture and no create() factory.
     */
    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
