package com.google.android.gms.internal.pal;

import java.util.AbstractSet;
import java.util.Iterator;

/** Stand-in for the PAL SDK's renamed copy of Guava's key set of a RegularImmutableMap: the keys list as a set. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class me_2 extends AbstractSet {
    private final oe_2 map;
    private final ne_2 keys;

    public me_2(oe_2 map, ne_2 keys) {
        this.map = map;
        this.keys = keys;
    }

    @Override
    public Iterator iterator() {
        return keys.iterator();
    }

    @Override
    public boolean contains(Object o) {
        return map.get(o) != null;
    }

    @Override
    public int size() {
        return keys.size();
    }
}
