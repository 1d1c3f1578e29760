package io;

import kotlinx.serialization.encoding.CompositeDecoder;

/**
 * A served CompositeDecoder seen as the project's ValueReader (the reading side of one dialect of the
 * serializers): readCount = decodeElementIndex, skip = endStructure, reset = decodeSequentially,
 * readObject / readValue = decode(Nullable)SerializableElement, readX = decodeXElement.
 */
public interface CompositeValueReader extends a_2, ValueReader {

    static CompositeValueReader of(CompositeDecoder decoder) {
        return decoder instanceof CompositeValueReader ? (CompositeValueReader) decoder : new CompositeValueReaderAdapter(decoder);
    }

    @Override
    default mo.d_2 getDescriptor() {
        return new mo.d_2(getSerializersModule());
    }

    @Override
    default int readCount(ho.g_2 descriptor) {
        return decodeElementIndex(descriptor);
    }

    @Override
    default void skip(ho.g_2 descriptor) {
        endStructure(descriptor);
    }

    @Override
    default int readIndex(ho.g_2 descriptor, int index) {
        return decodeIntElement(descriptor, index);
    }

    @Override
    default char readChar(app.serialization.h1_2 descriptor, int index) {
        return decodeCharElement(descriptor, index);
    }

    @Override
    default byte readByte(app.serialization.h1_2 descriptor, int index) {
        return decodeByteElement(descriptor, index);
    }

    @Override
    default short readShort(app.serialization.h1_2 descriptor, int index) {
        return decodeShortElement(descriptor, index);
    }

    @Override
    default String readString(ho.g_2 descriptor, int index) {
        return decodeStringElement(descriptor, index);
    }

    @Override
    default boolean readBoolean(ho.g_2 descriptor, int index) {
        return decodeBooleanElement(descriptor, index);
    }

    @Override
    default double readDouble(ho.g_2 descriptor, int index) {
        return decodeDoubleElement(descriptor, index);
    }

    @Override
    default float readFloat(ho.g_2 descriptor, int index) {
        return decodeFloatElement(descriptor, index);
    }

    @Override
    default long readLong(ho.g_2 descriptor, int index) {
        return decodeLongElement(descriptor, index);
    }

    @Override
    default void reset() {
        decodeSequentially();
    }

    @Override
    default Object readObject(app.serialization.f1_2 descriptor, int index, go.c deserializer, Object previousValue) {
        return l(descriptor, index, deserializer, previousValue);
    }

    @Override
    default c readStruct(app.serialization.h1_2 descriptor, int index) {
        return c.of(decodeInlineElement(descriptor, index));
    }

    @Override
    default Object readValue(ho.g_2 descriptor, int index, go.b_2 deserializer, Object previousValue) {
        return x(descriptor, index, deserializer, previousValue);
    }
}
