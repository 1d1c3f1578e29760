package jo;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Stand-in for kotlinx.serialization's ArrayListSerializer under its renamed name: hands on to the served list serializer. */
public class d_2<T> extends go.SerializerAdapter<List<T>> {

    /** The int is the unused marker of the release build's constructor. */
    public d_2(KSerializer<T> elementSerializer, int unused) {
        super(BuiltinSerializersKt.ListSerializer(elementSerializer));
    }
}
