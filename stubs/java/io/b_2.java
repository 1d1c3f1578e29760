package io;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * Stand-in for kotlinx.serialization's CompositeEncoder under its renamed name: c = endStructure,
 * f = shouldEncodeElementDefault, i = encodeNullableSerializableElement; hands on to the served
 * interface. As the project's ValueChecker: visit = encodeNullableSerializableElement,
 * skipField = endStructure, accepts = shouldEncodeElementDefault.
 */
public interface b_2 extends CompositeEncoder, ValueChecker {

    default void c(SerialDescriptor descriptor) {
        endStructure(descriptor);
    }

    /**
     * The index is always 0 here, whereas kotlinx.serialization's shouldEncodeElementDefault takes
     * the element index from its caller.
     */
    default boolean f(SerialDescriptor descriptor) {
        return shouldEncodeElementDefault(descriptor, 0);
    }

    default boolean f(SerialDescriptor descriptor, int index) {
        return shouldEncodeElementDefault(descriptor, index);
    }

    default <T> void i(SerialDescriptor descriptor, int index, SerializationStrategy<? super T> serializer, T value) {
        encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    @Override
    default void visit(ho.g_2 descriptor, int index, go.c serializer, Object value) {
        encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    @Override
    default void skipField(ho.g_2 descriptor) {
        endStructure(descriptor);
    }

    @Override
    default boolean accepts(app.serialization.f1_2 registry) {
        return f(registry);
    }
}
