package jo;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

/** The renamed jo.e0_2 seen as the served GeneratedSerializer, for PluginGeneratedSerialDescriptor. */
final class GeneratedSerializerAdapter<T> implements GeneratedSerializer<T> {
    private static final KSerializer<?>[] NONE = new KSerializer<?>[0];
    private final e0_2<T> serializer;

    GeneratedSerializerAdapter(e0_2<T> serializer) {
        this.serializer = serializer;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return serializer.childSerializers();
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return NONE;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return serializer.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, T value) {
        serializer.serialize(encoder, value);
    }

    @Override
    public T deserialize(Decoder decoder) {
        return serializer.deserialize(decoder);
    }
}
