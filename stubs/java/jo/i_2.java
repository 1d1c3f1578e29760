package jo;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Stand-in for kotlinx.serialization's built-in ByteArray serializer under its renamed name: hands on to the served one. */
public final class i_2 extends go.SerializerAdapter<byte[]> {
    public static final i_2 c_3 = new i_2();

    private i_2() {
        super(BuiltinSerializersKt.ByteArraySerializer());
    }
}
