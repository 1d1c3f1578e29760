package jo;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Stand-in for kotlinx.serialization's built-in Boolean serializer under its renamed name: hands on to the served one. */
public class g_2 extends go.SerializerAdapter<Boolean> {
    public static final g_2 a = new g_2();

    protected g_2() {
        super(BuiltinSerializersKt.serializer(kotlin.jvm.internal.BooleanCompanionObject.INSTANCE));
    }
}
