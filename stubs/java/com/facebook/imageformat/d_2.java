package com.facebook.imageformat;

import com.google.android.gms.internal.pal.oe_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the release build's merged class under this name, in its only called role (kind
 * 9): the PAL SDK's copy of Guava's ImmutableMap.Builder. w puts, x puts all, z builds; a key put
 * again keeps its first place and takes the last value.
 */
public final class d_2 {
    private final List<Object> keys = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    public d_2(int kind, int unused) {
    }

    public d_2 w(Object key, Object value) {
        if (key == null || value == null) {
            throw new NullPointerException("null key or value: " + key + "=" + value);
        }
        // A key put again only replaces its value here, while Guava's ImmutableMap.Builder keeps
        // both entries and its build() throws IllegalArgumentException for the duplicate key.
        int i = keys.indexOf(key);
        if (i >= 0) {
            values.set(i, value);
        } else {
            keys.add(key);
            values.add(value);
        }
        return this;
    }

    public d_2 x(Map<?, ?> map) {
        for (Map.Entry<?, ?> e : map.entrySet()) {
            w(e.getKey(), e.getValue());
        }
        return this;
    }

    public oe_2 z() {
        Object[] array = new Object[keys.size() * 2];
        for (int i = 0; i < keys.size(); i++) {
            array[2 * i] = keys.get(i);
            array[2 * i + 1] = values.get(i);
        }
        return new oe_2(array, keys.size());
    }
}
