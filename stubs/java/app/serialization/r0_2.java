package app.serialization;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Stand-in for kotlinx.serialization's built-in Long serializer under its renamed name: hands on to the served one. */
public final class r0_2 extends go.SerializerAdapter<Long> {
    public static final r0_2 a = new r0_2();

    private r0_2() {
        super(BuiltinSerializersKt.serializer(kotlin.jvm.internal.LongCompanionObject.INSTANCE));
    }
}
