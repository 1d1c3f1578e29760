/** Stand-in for Glide's LoadPath (com.bumptech.glide.load.engine.LoadPath) under its release-build name: the served class itself. */
package c5;

import androidx.core.util.Pools;

import java.util.List;

public class g0_2 extends com.bumptech.glide.load.engine.LoadPath {
    public g0_2(Class dataClass, Class resourceClass, Class transcodeClass, List decodePaths, Pools.Pool listPool) {
        super(dataClass, resourceClass, transcodeClass, decodePaths, listPool);
    }
}
