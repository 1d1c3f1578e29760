package jo;

import kotlinx.serialization.KSerializer;

/** Stand-in for kotlinx.serialization's GeneratedSerializer under its renamed name: the element serializers of a class serializer. */
public interface e0_2<T> extends go.c<T> {

    KSerializer<?>[] childSerializers();

    /**
     * Returns nothing, unlike GeneratedSerializer's, which returns a serializer array.
     */
    default void typeParametersSerializers() {
    }
}
