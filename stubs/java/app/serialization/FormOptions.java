package app.serialization;

/**
 * Stand-in for kotlinx.serialization's GeneratedSerializer under a third renamed name: a thin alias of
 * jo.e0_2. Its implementations write serialize / deserialize under the served names, so a and b hand on
 * to those.
 */
public interface FormOptions<T> extends jo.e0_2<T> {

    @Override
    default void a(io.d_2 encoder, T value) {
        serialize(encoder, value);
    }

    @Override
    default T b(io.c decoder) {
        return deserialize(decoder);
    }
}
