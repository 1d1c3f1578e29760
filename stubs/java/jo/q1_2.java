package jo;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Stand-in for kotlinx.serialization's built-in String serializer under its renamed name: hands on to the served one. */
public class q1_2 extends go.SerializerAdapter<String> {
    public static final q1_2 a = new q1_2();

    protected q1_2() {
        super(BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE));
    }
}
