/*
 * Keeps a synchronized map from a data, file and resource class triple to a g0_2 factory, storing
 * a shared empty factory whenever none is given.
 */
package app.converter;

import androidx.collection.ArrayMap;

import c5.g0_2;
import c5.n_2;

import com.google.android.gms.internal.ads.a4_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import u5.k_2;

public final class ConverterRegistry {
    /**
     * Built once with Object.class for all three types and one n_2 entry holding an empty list;
     * every null registration shares this one instance.
     */
    public static final g0_2 emptyFactory = new g0_2(Object.class, Object.class, Object.class,
            Collections.singletonList(new n_2(Object.class, Object.class, Object.class,
                    Collections.emptyList(), new a4_2(), null)), null);
    public final ArrayMap factories = new ArrayMap();
    public final AtomicReference factoryRef = new AtomicReference();

    public final void register(Class dataClass, Class fileType, Class resourceClass, g0_2 factory) {
        k_2 multiClassKey = new k_2(dataClass, fileType, resourceClass);
        // Locks the map itself, since ArrayMap has no locking of its own.
        synchronized (this.factories) {
            ArrayMap arrayMap = this.factories;
            // A null factory is stored as the shared empty one.
            if (factory == null) {
                factory = emptyFactory;
            }
            arrayMap.put(multiClassKey, factory);
        }
    }
}
