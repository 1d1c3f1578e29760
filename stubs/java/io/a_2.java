package io;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

/**
 * Stand-in for kotlinx.serialization's CompositeDecoder under its renamed name: m = decodeSequentially,
 * D = decodeElementIndex, c = endStructure, x / l = decode(Nullable)SerializableElement,
 * e / d / n / z = decode String / Int / Double / Boolean element; hands on to the served interface.
 */
public interface a_2 extends CompositeDecoder {

    static a_2 of(CompositeDecoder decoder) {
        return decoder instanceof a_2 ? (a_2) decoder : new CompositeDecoderAdapter(decoder);
    }

    default boolean m() {
        return decodeSequentially();
    }

    default int D(SerialDescriptor descriptor) {
        return decodeElementIndex(descriptor);
    }

    default void c(SerialDescriptor descriptor) {
        endStructure(descriptor);
    }

    @SuppressWarnings("unchecked")
    default <T> T x(SerialDescriptor descriptor, int index, DeserializationStrategy<? extends T> deserializer, T previousValue) {
        return decodeSerializableElement(descriptor, index, (DeserializationStrategy<T>) deserializer, previousValue);
    }

    @SuppressWarnings("unchecked")
    default <T> T l(SerialDescriptor descriptor, int index, DeserializationStrategy<? extends T> deserializer, T previousValue) {
        return decodeNullableSerializableElement(descriptor, index, (DeserializationStrategy<T>) deserializer, previousValue);
    }

    default String e(SerialDescriptor descriptor, int index) {
        return decodeStringElement(descriptor, index);
    }

    default int d(SerialDescriptor descriptor, int index) {
        return decodeIntElement(descriptor, index);
    }

    default double n(SerialDescriptor descriptor, int index) {
        return decodeDoubleElement(descriptor, index);
    }

    default boolean z(SerialDescriptor descriptor, int index) {
        return decodeBooleanElement(descriptor, index);
    }
}
