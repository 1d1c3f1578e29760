package go;

import kotlin.reflect.KClass;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;

/** Stand-in for kotlinx.serialization's ContextualSerializer under its renamed name: hands on to the served class. */
public class a_2<T> extends SerializerAdapter<T> {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public a_2(KClass<T> serializableClass, KSerializer<T> fallbackSerializer, KSerializer<?>[] typeArgumentsSerializers) {
        super(new ContextualSerializer(serializableClass, fallbackSerializer, typeArgumentsSerializers));
    }
}
