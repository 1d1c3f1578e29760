/*
 * Serializes a DateRangeMetadataSurrogate as a structure of eight elements in a fixed order. id,
 * startDate, endOnNext and type are written directly, while classLabel, duration and
 * plannedDuration may be null. Three places must agree on that order: the descriptor built in the
 * static block, the element indices in serialize and deserialize, and the array returned by
 * childSerializers. The clientAttributes element uses a serializer owned by
 * DateRangeMetadataSurrogate, read from its childSerializers array at index 6 in all three places.
 * Decoding gathers elements into locals in any order and passes a bit mask of those seen to the
 * surrogate constructor.
 */
package com.bitmovin.player.core.serializers;

import com.google.android.gms.internal.cast.NullableSerializers;
import com.google.android.gms.internal.measurement.StructWriter;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import app.surrogate.DateRangeMetadataSurrogate;

import ci.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import java.util.Map;

import kotlinx.serialization.UnknownFieldException;

public final class DateRangeMetadataSurrogateSerializer implements GeneratedSerializer {
    public static final DateRangeMetadataSurrogateSerializer INSTANCE = new DateRangeMetadataSurrogateSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // INSTANCE is declared above this block, so it is already set when passed here. The
        // descriptor is tied to this serializer and takes element descriptors from its
        // childSerializers().
        PluginGeneratedSerialDescriptor field = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.DateRangeMetadataSurrogate", INSTANCE, 8);
        // Every element is registered as required (false), and the order of these calls sets
        // indices 0 to 7.
        field.addElement("id", false);
        field.addElement("classLabel", false);
        field.addElement("startDate", false);
        field.addElement("duration", false);
        field.addElement("plannedDuration", false);
        field.addElement("endOnNext", false);
        field.addElement("clientAttributes", false);
        field.addElement("type", false);
        descriptor = field;
    }

    private DateRangeMetadataSurrogateSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DateRangeMetadataSurrogate surrogate = (DateRangeMetadataSurrogate) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(surrogate, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
        // Element writes go through the StructWriter, but the structure is closed on the
        // underlying compositeEncoder at the end.
        StructWriter structWriter = new StructWriter(compositeEncoder);
        structWriter.encodeStringElement(descriptor2, 0, surrogate.id);
        structWriter.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, surrogate.classLabel);
        structWriter.encodeDoubleElement(descriptor2, 2, surrogate.startDate);
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        // duration and plannedDuration share one DoubleSerializer through the nullable path, so a
        // null is written explicitly rather than left out.
        structWriter.encodeNullableSerializableElement(descriptor2, 3, doubleSerializer, surrogate.duration);
        structWriter.encodeNullableSerializableElement(descriptor2, 4, doubleSerializer, surrogate.plannedDuration);
        structWriter.encodeBooleanElement(descriptor2, 5, surrogate.endOnNext);
        // clientAttributes uses the surrogate's own serializer at index 6, the same one
        // deserialize and childSerializers use.
        structWriter.encodeSerializableElement(descriptor2, 6, DateRangeMetadataSurrogate.childSerializers[6], surrogate.clientAttributes);
        structWriter.encodeStringElement(descriptor2, 7, surrogate.type);
        compositeEncoder.endStructure(descriptor2);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        KSerializer[] childSerializers = DateRangeMetadataSurrogate.childSerializers;
        // The return value of decodeSequentially is ignored. Input is always read through the
        // index loop below, which accepts elements in any order.
        beginStructure.decodeSequentially();
        Map clientAttributes = null;
        String id = null;
        String classLabel = null;
        Double duration = null;
        Double plannedDuration = null;
        String type = null;
        // Primitives start at 0.0 and false and references at null. These are the values that
        // reach the constructor for any element that never arrives.
        double startDate = 0.0;
        boolean decoding = true;
        // Bit n is set once element n has been read
        int seen = 0;
        boolean endOnNext = false;
        // Each case sets a bit equal to 1 shifted left by the element index. A repeated element
        // overwrites its value and sets the same bit again.
        while (decoding) {
            int readCount = beginStructure.decodeElementIndex(descriptor2);
            switch (readCount) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    id = beginStructure.decodeStringElement(descriptor2, 0);
                    seen |= 1;
                    break;
                case 1:
                    classLabel = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, classLabel);
                    seen |= 2;
                    break;
                case 2:
                    startDate = beginStructure.decodeDoubleElement(descriptor2, 2);
                    seen |= 4;
                    break;
                case 3:
                    duration = (Double) beginStructure.decodeNullableSerializableElement(descriptor2, 3, DoubleSerializer.INSTANCE, duration);
                    seen |= 8;
                    break;
                case 4:
                    plannedDuration = (Double) beginStructure.decodeNullableSerializableElement(descriptor2, 4, DoubleSerializer.INSTANCE, plannedDuration);
                    seen |= 0x10;
                    break;
                case 5:
                    endOnNext = beginStructure.decodeBooleanElement(descriptor2, 5);
                    seen |= 0x20;
                    break;
                case 6:
                    // The current clientAttributes is passed as the previous value. It is null
                    // unless this element already appeared earlier in the input.
                    clientAttributes = (Map) beginStructure.decodeSerializableElement(descriptor2, 6, childSerializers[6], clientAttributes);
                    seen |= 0x40;
                    break;
                case 7:
                    type = beginStructure.decodeStringElement(descriptor2, 7);
                    seen |= 0x80;
                    break;
                default:
                    throw new UnknownFieldException(readCount);
            }
        }
        beginStructure.endStructure(descriptor2);
        // No missing-field check happens in this method; the mask goes to the constructor as its
        // first argument. Example: input with only id, startDate and type gives seen = 1 | 4 |
        // 0x80 = 0x85.
        return new DateRangeMetadataSurrogate(seen, id, classLabel, startDate, duration, plannedDuration, endOnNext, clientAttributes, type);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entry 6 comes from the surrogate's array while the rest are built here. The array order
        // must match the descriptor indices.
        KSerializer[] childSerializers = DateRangeMetadataSurrogate.childSerializers;
        KSerializer[] serializers = new KSerializer[8];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        // Elements 1, 3 and 4 are wrapped with NullableSerializers.nullable, matching the nullable
        // reads and writes used for them in deserialize and serialize.
        serializers[1] = NullableSerializers.nullable(stringSerializer);
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        serializers[2] = doubleSerializer;
        serializers[3] = NullableSerializers.nullable(doubleSerializer);
        serializers[4] = NullableSerializers.nullable(doubleSerializer);
        serializers[5] = BooleanSerializer.INSTANCE;
        serializers[6] = childSerializers[6];
        serializers[7] = stringSerializer;
        return serializers;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() { return new KSerializer[0];
    }
}
