package com.google.ads.interactivemedia.v3.internal;

import com.google.common.collect.ImmutableMap;

/**
 * Stand-in for the IMA SDK's shaded copy of Guava's ImmutableMap.Builder under its release-build
 * name: hands on to Guava's builder. a puts an entry, b builds the map.
 */
public final class zzpw {
    private final ImmutableMap.Builder<Object, Object> builder = ImmutableMap.builder();

    public zzpw a(Object key, Object value) {
        builder.put(key, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <K, V> ImmutableMap<K, V> b() {
        return (ImmutableMap<K, V>) builder.buildOrThrow();
    }
}
