package go;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** A served kotlinx.serialization KSerializer seen as the renamed go.c. */
public class SerializerAdapter<T> implements c<T> {
    protected final KSerializer<T> real;

    public SerializerAdapter(KSerializer<T> real) {
        this.real = real;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return real.getDescriptor();
    }

    @Override
    public void a(io.d_2 encoder, T value) {
        real.serialize(encoder, value);
    }

    @Override
    public T b(io.c decoder) {
        return real.deserialize(decoder);
    }

    @Override
    public void serialize(Encoder encoder, T value) {
        real.serialize(encoder, value);
    }

    @Override
    public T deserialize(Decoder decoder) {
        return real.deserialize(decoder);
    }
}
