package com.google.android.gms.internal.cast;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Stand-in for kotlinx.serialization's `.nullable` under its renamed name (t): hands on to the served builtins. */
public final class o4_2 {

    private o4_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> go.c<T> t(KSerializer<T> serializer) {
        return new go.SerializerAdapter(BuiltinSerializersKt.getNullable((KSerializer) serializer));
    }
}
