package io;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

/**
 * Stand-in for kotlinx.serialization's Decoder under its renamed name: b = beginStructure,
 * A = decodeSerializableValue, y = decodeString; hands on to the served interface.
 */
public interface c extends Decoder {

    static c of(Decoder decoder) {
        return decoder instanceof c ? (c) decoder : new DecoderAdapter(decoder);
    }

    default a_2 b(SerialDescriptor descriptor) {
        return a_2.of(beginStructure(descriptor));
    }

    default <T> T A(DeserializationStrategy<T> deserializer) {
        return decodeSerializableValue(deserializer);
    }

    default String y() {
        return decodeString();
    }
}
