package go;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.encoding.Decoder;

/** Stand-in for kotlinx.serialization's DeserializationStrategy under its renamed name: b = deserialize; hands on to the served interface. */
public interface b_2<T> extends DeserializationStrategy<T> {

    T b(io.c decoder);

    @Override
    default T deserialize(Decoder decoder) {
        return b(io.c.of(decoder));
    }
}
