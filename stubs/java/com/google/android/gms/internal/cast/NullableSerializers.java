package com.google.android.gms.internal.cast;

import kotlinx.serialization.KSerializer;

/** Stand-in for kotlinx.serialization's `.nullable` under a readable renamed name: a thin alias of o4_2.t. */
public final class NullableSerializers {

    private NullableSerializers() {
    }

    public static <T> go.c<T> nullable(KSerializer<T> serializer) {
        return o4_2.t(serializer);
    }
}
