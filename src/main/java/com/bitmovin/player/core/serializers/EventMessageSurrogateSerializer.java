/*
 * Serializes an EventMessageSurrogate as six required elements in a fixed order: two strings, a
 * nullable Long duration, a long id, a byte array and a type string. The static descriptor, the
 * indices in serialize and deserialize, and the array from childSerializers all follow that order
 * and must change together. Decoding reads elements in any order into locals, records each one in
 * a bit mask, and passes the mask with the values to the surrogate constructor.
 */
package com.bitmovin.player.core.serializers;

import com.google.android.gms.internal.cast.NullableSerializers;
import com.google.android.gms.internal.measurement.StructWriter;

import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import app.surrogate.EventMessageSurrogate;

import ci.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.UnknownFieldException;

public final class EventMessageSurrogateSerializer implements GeneratedSerializer {
    public static final EventMessageSurrogateSerializer INSTANCE = new EventMessageSurrogateSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // INSTANCE is declared earlier, so it is non-null here and the descriptor is tied to this
        // serializer. The six addElement calls then fix indices 0 to 5, each marked required.
        PluginGeneratedSerialDescriptor field = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.EventMessageSurrogate", INSTANCE, 6);
        field.addElement("schemeIdUri", false);
        field.addElement("value", false);
        field.addElement("durationMs", false);
        field.addElement("id", false);
        field.addElement("messageData", false);
        field.addElement("type", false);
        descriptor = field;
    }

    private EventMessageSurrogateSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        EventMessageSurrogate surrogate = (EventMessageSurrogate) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(surrogate, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
        StructWriter structWriter = new StructWriter(compositeEncoder);
        structWriter.encodeStringElement(descriptor2, 0, surrogate.schemeIdUri);
        structWriter.encodeStringElement(descriptor2, 1, surrogate.value);
        // durationMs is the only nullable element, so a null is written explicitly through
        // LongSerializer's nullable path rather than omitted.
        structWriter.encodeNullableSerializableElement(descriptor2, 2, LongSerializer.INSTANCE, surrogate.durationMs);
        structWriter.encodeLongElement(descriptor2, 3, surrogate.id);
        // messageData is written through ByteArraySerializer, the same serializer childSerializers
        // lists at index 4.
        structWriter.encodeSerializableElement(descriptor2, 4, ByteArraySerializer.INSTANCE, surrogate.messageData);
        structWriter.encodeStringElement(descriptor2, 5, surrogate.type);
        compositeEncoder.endStructure(descriptor2);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        beginStructure.decodeSequentially();
        String schemeIdUri = null;
        String value = null;
        Long durationMs = null;
        byte[] messageData = null;
        String type = null;
        // id starts at 0 and the references at null. Those values reach the constructor for
        // elements that never arrive.
        long id = 0L;
        boolean decoding = true;
        // Bit n is set once element n has been read
        int seen = 0;
        while (decoding) {
            int readCount = beginStructure.decodeElementIndex(descriptor2);
            // Cases 0 to 5 set bits 1, 2, 4, 8, 0x10 and 0x20. -1 ends the loop, and any other
            // index throws UnknownFieldException.
            switch (readCount) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    schemeIdUri = beginStructure.decodeStringElement(descriptor2, 0);
                    seen |= 1;
                    break;
                case 1:
                    value = beginStructure.decodeStringElement(descriptor2, 1);
                    seen |= 2;
                    break;
                case 2:
                    durationMs = (Long) beginStructure.decodeNullableSerializableElement(descriptor2, 2, LongSerializer.INSTANCE, durationMs);
                    seen |= 4;
                    break;
                case 3:
                    id = beginStructure.decodeLongElement(descriptor2, 3);
                    seen |= 8;
                    break;
                case 4:
                    // The current messageData is passed as the previous value. It is null unless
                    // the element already appeared in this input.
                    messageData = (byte[]) beginStructure.decodeSerializableElement(descriptor2, 4, ByteArraySerializer.INSTANCE, messageData);
                    seen |= 0x10;
                    break;
                case 5:
                    type = beginStructure.decodeStringElement(descriptor2, 5);
                    seen |= 0x20;
                    break;
                default:
                    throw new UnknownFieldException(readCount);
            }
        }
        beginStructure.endStructure(descriptor2);
        // No absent-element check runs here; the mask is the constructor's first argument.
        // Example: reading all six elements gives seen = 0x3F, while input lacking durationMs
        // gives 0x3B.
        return new EventMessageSurrogate(seen, schemeIdUri, value, durationMs, id, messageData, type);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[6];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        // Index 2 is wrapped as nullable to match the nullable read and write of durationMs. The
        // other five serializers are used as they are.
        serializers[2] = NullableSerializers.nullable(longSerializer);
        serializers[3] = longSerializer;
        serializers[4] = ByteArraySerializer.INSTANCE;
        serializers[5] = stringSerializer;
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
