/**
 * Stand-in for Glide's FactoryPools.threadSafe: a synchronized pool of the given size that creates
 * an object through the factory when it is empty and marks pooled objects released or in use.
 */
package pool;

import androidx.core.util.Pools;

import java.util.function.Supplier;

public final class FactoryPools {
    private FactoryPools() {
    }

    public static ObjectPool threadSafe(int size, Supplier<?> factory) {
        Pools.SynchronizedPool<Object> pool = new Pools.SynchronizedPool<>(size);
        return new ObjectPool() {
            @Override
            public Object acquire() {
                Object result = pool.acquire();
                if (result == null) {
                    result = factory.get();
                }
                if (result instanceof Poolable) {
                    ((Poolable) result).getVerifier().setRecycled(false);
                }
                return result;
            }

            @Override
            public boolean release(Object instance) {
                if (instance instanceof Poolable) {
                    ((Poolable) instance).getVerifier().setRecycled(true);
                }
                return pool.release(instance);
            }
        };
    }
}
