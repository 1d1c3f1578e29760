package io;

import com.google.android.gms.internal.measurement.q4_2;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

/**
 * Stand-in for kotlinx.serialization's Encoder under its renamed name: b = beginStructure,
 * p = encodeSerializableValue, s = encodeInt, t = encodeString, o = encodeDouble; hands on to the
 * served interface.
 */
public interface d_2 extends Encoder {

    static d_2 of(Encoder encoder) {
        return encoder instanceof d_2 ? (d_2) encoder : new EncoderAdapter(encoder);
    }

    default b_2 b(SerialDescriptor descriptor) {
        return q4_2.of(beginStructure(descriptor));
    }

    default <T> void p(SerializationStrategy<? super T> serializer, T value) {
        encodeSerializableValue(serializer, value);
    }

    default void s(int value) {
        encodeInt(value);
    }

    default void t(String value) {
        encodeString(value);
    }

    default void o(double value) {
        encodeDouble(value);
    }
}
