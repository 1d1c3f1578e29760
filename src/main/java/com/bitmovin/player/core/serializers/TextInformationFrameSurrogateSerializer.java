/*
 * Converts a TextInformationFrameSurrogate to and from a four-element structure: a nullable
 * description followed by value, id and type. serialize writes description with
 * encodeNullableSerializableElement and the other three through the q4_2 object obtained from the
 * encoder, always in index order 0..3. deserialize accepts the elements in any order, tracks which
 * ones were read in a bitmask, and passes the bitmask and the four strings to the surrogate
 * constructor. The static descriptor, childSerializers and both methods share the same index
 * layout.
 */
package com.bitmovin.player.core.serializers;

import com.google.android.gms.internal.cast.o4_2;
import com.google.android.gms.internal.measurement.q4_2;

import app.surrogate.TextInformationFrameSurrogate;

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

public final class TextInformationFrameSurrogateSerializer implements GeneratedSerializer {

    public static final TextInformationFrameSurrogateSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    private TextInformationFrameSurrogateSerializer() {
        // Empty private constructor
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        final TextInformationFrameSurrogate value = (TextInformationFrameSurrogate) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");

        final PluginGeneratedSerialDescriptor serialDesc = descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);

        SerialDescriptor desc = serialDesc;
        TextInformationFrameSurrogateCompanion companion = TextInformationFrameSurrogate.Companion;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;

        // A null description is written as an explicit null; value, id and type follow as
        // non-nullable elements.
        beginStructure.encodeNullableSerializableElement(desc, 0, (KSerializer) stringSerializer, value.description);
        q4_2 output = q4_2.of(beginStructure);
        output.F(desc, 1, value.value);
        output.F(desc, 2, value.id);
        output.F(desc, 3, value.type);

        beginStructure.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final PluginGeneratedSerialDescriptor descriptor = TextInformationFrameSurrogateSerializer.descriptor;
        final CompositeDecoder input = decoder.beginStructure(descriptor);
        input.decodeSequentially();
        String description = null;
        String value = null;
        String id = null;
        String type = null;
        // Bit 0 is description, bit 1 value, bit 2 id and bit 3 type. For example, every element
        // except description gives 0b1110 = 14.
        int field_bitmask = 0;
        boolean reading = true;

        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1 -> reading = false;
                case 0 -> {
                    // This is the only element of the four that can decode to null.
                    description = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, description);
                    field_bitmask |= 0b1;
                }
                case 1 -> {
                    // value, id and type are read with decodeStringElement, which returns a
                    // non-null String.
                    value = input.decodeStringElement(descriptor, 1);
                    field_bitmask |= 0b10;
                }
                case 2 -> {
                    id = input.decodeStringElement(descriptor, 2);
                    field_bitmask |= 0b100;
                }
                case 3 -> {
                    type = input.decodeStringElement(descriptor, 3);
                    field_bitmask |= 0b1000;
                }
                // Unknown indices abort decoding.
                default -> throw new UnknownFieldException(index);
            }
        }

        input.endStructure(descriptor);
        // Strings absent from the input are passed as null, and their bits are clear in the
        // bitmask.
        return new TextInformationFrameSurrogate(field_bitmask, description, value, id, type);
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Slot 0 passes the string serializer through o4_2.t for the nullable description, while
        // slots 1 to 3 use it directly.
        return new KSerializer[] {
                o4_2.t(stringSerializer),
                stringSerializer,
                stringSerializer,
                stringSerializer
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
        INSTANCE = new TextInformationFrameSurrogateSerializer();
        // Four elements are declared here, and their addElement order defines indices 0 to 3.
        PluginGeneratedSerialDescriptor super_init = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.TextInformationFrameSurrogate", INSTANCE, 4);
        super_init.addElement("description", false);
        super_init.addElement("value", false);
        super_init.addElement("id", false);
        // None of the four elements is marked optional.
        super_init.addElement("type", false);
        descriptor = super_init;
    }
}
