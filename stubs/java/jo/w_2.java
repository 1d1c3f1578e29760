package jo;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Stand-in for kotlinx.serialization's built-in Double serializer under its renamed name: hands on to the served one. */
public class w_2 extends go.SerializerAdapter<Double> {
    public static final w_2 a = new w_2();

    protected w_2() {
        super(BuiltinSerializersKt.serializer(kotlin.jvm.internal.DoubleCompanionObject.INSTANCE));
    }
}
