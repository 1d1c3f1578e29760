package com.google.android.gms.internal.pal;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the PAL SDK's renamed copy of Guava's RegularImmutableMap: keys and values
 * alternate in t0, u0 is the entry count, s caches the key view, v0 is the empty map.
 */
public final class oe_2 extends he_2 {
    public static final oe_2 v0 = new oe_2(new Object[0], 0);
    public me_2 s;
    public final Object[] t0;
    public final int u0;

    public oe_2(Object[] alternatingKeysAndValues, int size) {
        this.t0 = alternatingKeysAndValues;
        this.u0 = size;
    }

    @Override
    public Object get(Object key) {
        for (int i = 0; i < u0; i++) {
            if (t0[2 * i].equals(key)) {
                return t0[2 * i + 1];
            }
        }
        return null;
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return new AbstractSet<Map.Entry<Object, Object>>() {
            @Override
            public Iterator<Map.Entry<Object, Object>> iterator() {
                return new Iterator<Map.Entry<Object, Object>>() {
                    int next;

                    @Override
                    public boolean hasNext() {
                        return next < u0;
                    }

                    @Override
                    public Map.Entry<Object, Object> next() {
                        // Called after the last entry, next() does not throw
                        // NoSuchElementException as Guava's iterators do; it reads past the entry
                        // count.
                        int i = next++;
                        return new AbstractMap.SimpleImmutableEntry<>(t0[2 * i], t0[2 * i + 1]);
                    }
                };
            }

            @Override
            public int size() {
                return u0;
            }
        };
    }
}
