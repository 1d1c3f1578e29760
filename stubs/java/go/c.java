package go;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;

/** Stand-in for kotlinx.serialization's KSerializer under its renamed name: a = serialize, b = deserialize; hands on to the served interface. */
public interface c<T> extends b_2<T>, KSerializer<T> {

    void a(io.d_2 encoder, T value);

    @Override
    default void serialize(Encoder encoder, T value) {
        a(io.d_2.of(encoder), value);
    }
}
