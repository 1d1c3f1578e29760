/*
 * Converts an HttpHeaderSurrogate to and from a two-element structure holding a nullable name and
 * a nullable value. serialize always writes both elements, including nulls. deserialize reads them
 * in any order, setting bit 0 for name and bit 1 for value, and then builds the surrogate from the
 * bitmask and the two strings. Indices 0 and 1 are fixed by the descriptor created in the static
 * block and must stay in step with both methods and with childSerializers.
 */
package com.bitmovin.player.core.serializers;

import app.surrogate.HttpHeaderSurrogate;

import com.google.android.gms.internal.cast.o4_2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class HttpHeaderSerializer implements GeneratedSerializer {

    public static final HttpHeaderSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    private HttpHeaderSerializer() {
        // Empty private constructor
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        final HttpHeaderSurrogate value = (HttpHeaderSurrogate) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");

        final PluginGeneratedSerialDescriptor serialDesc = descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);

        SerialDescriptor desc = serialDesc;
        HttpHeaderCompanion companion = HttpHeaderSurrogate.Companion;
        StringSerializer string_serializer = StringSerializer.INSTANCE;

        // Both elements go through encodeNullableSerializableElement, so a header with a null name
        // or value is still written, as an explicit null.
        beginStructure.encodeNullableSerializableElement(desc, 0, (KSerializer) string_serializer, value.name);
        beginStructure.encodeNullableSerializableElement(desc, 1, (KSerializer) string_serializer, value.value);
        beginStructure.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final PluginGeneratedSerialDescriptor descriptor = HttpHeaderSerializer.descriptor;
        final CompositeDecoder input = decoder.beginStructure(descriptor);
        input.decodeSequentially();
        String name = null;
        String value = null;
        // For example, input with only a value gives a bitmask of 0b10 = 2 and leaves name null.
        int field_bitmask = 0;
        boolean reading = true;

        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1 -> reading = false;
                case 0 -> {
                    // The element itself may decode to null, so a present element and an absent
                    // one can only be told apart by the bitmask.
                    name = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, name);
                    field_bitmask |= 0b1;
                }
                case 1 -> {
                    value = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value);
                    field_bitmask |= 0b10;
                }
                // Indices beyond 1 are rejected.
                default -> throw new UnknownFieldException(index);
            }
        }

        input.endStructure(descriptor);
        // An empty structure yields bitmask 0 with both strings null.
        return new HttpHeaderSurrogate(field_bitmask, name, value);
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer string_serializer = StringSerializer.INSTANCE;
        // There is one slot per element, in descriptor order, and both pass the string serializer
        // through o4_2.t to match the nullable encoding in serialize.
        return new KSerializer[] {
                o4_2.t(string_serializer),
                o4_2.t(string_serializer)
        };
    }

    @Override
    public KSerializer[] typeParametersSerializers() { return new KSerializer[0];
        // Empty function
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        INSTANCE = new HttpHeaderSerializer();
        // Takes the serial name, INSTANCE as the generated serializer and 2 elements; the names
        // added next become indices 0 and 1.
        PluginGeneratedSerialDescriptor super_init = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.HttpHeader", INSTANCE, 2);
        super_init.addElement("name", false);
        // Neither element is marked optional.
        super_init.addElement("value", false);
        descriptor = super_init;
    }
}
