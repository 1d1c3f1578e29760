package com.google.android.gms.internal.pal;

import java.util.AbstractMap;

/** Stand-in for the PAL SDK's renamed copy of Guava's ImmutableMap (base type): a read-only map. */
public abstract class he_2 extends AbstractMap<Object, Object> {
}
