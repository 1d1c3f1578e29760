package com.google.android.gms.internal.cast;

import kotlinx.serialization.internal.EnumSerializer;

/**
 * Stand-in for kotlinx.serialization's enum serializer factory under its renamed name (m): hands on to the served EnumSerializer;
 * k = createMarkedEnumSerializer (enum values under their serial names), handed on to EnumsKt.
 * Its statics also stand in for Kotlin's Result helpers: l = createFailure, H = throwOnFailure (hands on to kotlin.ResultKt).
 */
public final class p1_2 {

    private p1_2() {
    }

    public static <T extends Enum<T>> EnumSerializer<T> m(String serialName, T[] values) {
        return new EnumSerializer<>(serialName, values);
    }

    public static <T extends Enum<T>> kotlinx.serialization.KSerializer<T> k(String serialName, T[] values, String[] names,
            java.lang.annotation.Annotation[][] entryAnnotations) {
        return kotlinx.serialization.internal.EnumsKt.createMarkedEnumSerializer(serialName, values, names, entryAnnotations);
    }

    public static Object l(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static void H(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
