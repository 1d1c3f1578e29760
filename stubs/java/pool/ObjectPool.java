/** Stand-in for the object pool type (androidx.core.util.Pools.Pool) that Glide's FactoryPools hands out. */
package pool;

import androidx.core.util.Pools;

public interface ObjectPool extends Pools.Pool<Object> {
}
