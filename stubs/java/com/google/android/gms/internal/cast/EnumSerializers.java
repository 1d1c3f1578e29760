package com.google.android.gms.internal.cast;

import kotlinx.serialization.internal.EnumSerializer;

/** Stand-in for kotlinx.serialization's enum serializer factory under a readable renamed name: a thin alias of p1_2.m. */
public final class EnumSerializers {

    private EnumSerializers() {
    }

    public static <T extends Enum<T>> EnumSerializer<T> createEnumSerializer(String serialName, T[] values) {
        return p1_2.m(serialName, values);
    }
}
