/*
 * Converts a SingleSourceAdItemSurrogate to and from a three-element structure of client, offset
 * and tag. serialize writes all three in descriptor order through the q4_2 object obtained from
 * the CompositeEncoder, using slot 0 of the surrogate's shared childSerializers for the
 * AdSourceType client. deserialize reads elements in the order the decoder reports them, marks
 * each one in a bitmask, and passes the bitmask and the values to the surrogate constructor. None
 * of the elements is registered as optional.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.AdSourceType;
import com.google.android.gms.internal.measurement.q4_2;

import app.surrogate.SingleSourceAdItemSurrogate;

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

public final class SingleSourceAdItemSurrogateSerializer implements GeneratedSerializer {

    public static final SingleSourceAdItemSurrogateSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    private SingleSourceAdItemSurrogateSerializer() {
        // Empty private constructor
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        final SingleSourceAdItemSurrogate value = (SingleSourceAdItemSurrogate) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        final PluginGeneratedSerialDescriptor serialDesc = descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);
        SerialDescriptor desc = serialDesc;
        // Only slot 0 is used, for the client element.
        final KSerializer[] cachedSerializers = SingleSourceAdItemSurrogate.childSerializers;
        q4_2 output = q4_2.of(beginStructure);
        // Indices 0 for client, 1 for offset and 2 for tag must match the addElement order in the
        // static block.
        output.E(desc, 0, cachedSerializers[0], value.client);
        output.F(desc, 1, value.offset);
        output.F(desc, 2, value.tag);
        beginStructure.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final PluginGeneratedSerialDescriptor descriptor = SingleSourceAdItemSurrogateSerializer.descriptor;
        final CompositeDecoder input = decoder.beginStructure(descriptor);
        final KSerializer[] cachedSerializers = SingleSourceAdItemSurrogate.childSerializers;
        input.decodeSequentially();
        // These locals stay null when their element is absent from the input, and the matching bit
        // stays clear.
        AdSourceType client = null;
        String offset = null;
        String tag = null;
        // For example, input with only client and tag gives 0b1 | 0b100 = 5.
        int field_bitmask = 0;
        boolean reading = true;

        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1 -> reading = false;
                case 0 -> {
                    // Client is decoded with the same shared serializer slot used for encoding, so
                    // both directions agree on how AdSourceType is represented.
                    client = (AdSourceType) input.decodeSerializableElement(descriptor, 0, cachedSerializers[0], client);
                    field_bitmask |= 0b1;
                }
                case 1 -> {
                    // decodeStringElement is the non-nullable string read, unlike the nullable
                    // decoding used for some elements in the other surrogate serializers.
                    offset = input.decodeStringElement(descriptor, 1);
                    field_bitmask |= 0b10;
                }
                case 2 -> {
                    tag = input.decodeStringElement(descriptor, 2);
                    field_bitmask |= 0b100;
                }
                // Any index other than -1 or 0..2 throws.
                default -> throw new UnknownFieldException(index);
            }
        }

        input.endStructure(descriptor);
        return new SingleSourceAdItemSurrogate(field_bitmask, client, offset, tag);
    }

    @Override
    public KSerializer[] childSerializers() {
        final KSerializer[] cachedSerializers = SingleSourceAdItemSurrogate.childSerializers;
        // Array positions equal element indices, and offset and tag use the plain string
        // serializer.
        final KSerializer[] serializers = new KSerializer[3];
        serializers[0] = cachedSerializers[0];
        serializers[1] = StringSerializer.INSTANCE;
        serializers[2] = StringSerializer.INSTANCE;
        return serializers;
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
        INSTANCE = new SingleSourceAdItemSurrogateSerializer();
        // Three elements are declared here and registered next in index order.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.SingleSourceAdItemSurrogate", INSTANCE, 3);
        serialDescriptor.addElement("client", false);
        serialDescriptor.addElement("offset", false);
        // All three elements are declared non-optional.
        serialDescriptor.addElement("tag", false);
        descriptor = serialDescriptor;
    }
}
