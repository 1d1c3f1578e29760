package jo;

/** Stand-in for kotlinx.serialization's GeneratedSerializer under its renamed name: the element serializers of a class serializer. */
public interface e0_2<T> extends go.c<T> {

    go.c[] childSerializers();

    default void typeParametersSerializers() {
    }
}
