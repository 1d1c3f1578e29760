/*
 * Reads and writes a PrivFrameSurrogate as a four-element structure of owner, privateData, id and
 * type, all required; the byte array uses ByteArraySerializer and the rest are strings. serialize
 * passes each field by index in descriptor order between beginStructure and endStructure.
 * deserialize reads elements in whatever order the decoder yields them and records each index in a
 * bit mask. It then hands the mask and values to the surrogate constructor.
 */
package com.bitmovin.player.core.serializers;

import com.google.android.gms.internal.measurement.q4_2;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import app.surrogate.PrivFrameSurrogate;

public final class PrivFrameSurrogateSerializer implements GeneratedSerializer {
    public static final PrivFrameSurrogateSerializer INSTANCE = new PrivFrameSurrogateSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    private PrivFrameSurrogateSerializer() {}

    static {
        // INSTANCE is already assigned when this runs, because it is declared first; the count 4
        // must equal the addElement calls that follow.
        PluginGeneratedSerialDescriptor f = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.PrivFrameSurrogate", INSTANCE, 4)
        ;
        f.addElement("owner", false);
        f.addElement("privateData", false);
        f.addElement("id", false);
        f.addElement("type", false);
        descriptor = f;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() { return new KSerializer[0];}

    @Override
    public KSerializer[] childSerializers() {
        // Slot 1 is the byte array serializer; the order must line up with the descriptor indexes.
        return new KSerializer[] {
                StringSerializer.INSTANCE,
                ByteArraySerializer.INSTANCE,
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE
        };
    }

    @Override
    public void serialize(Encoder valueWriter, Object o) {
        PrivFrameSurrogate privFrameSurrogate = (PrivFrameSurrogate) o;
        ci.c.r(valueWriter, "encoder");
        ci.c.r(privFrameSurrogate, "value");

        PluginGeneratedSerialDescriptor descriptor1 = descriptor;
        CompositeEncoder structureEncoder = valueWriter.beginStructure(descriptor1);
        q4_2 privFrameSurrogateEncoder = q4_2.of(structureEncoder);
        privFrameSurrogateEncoder.F(descriptor1, 0, privFrameSurrogate.owner);
        // privateData is the one field passed with an explicit serializer, ByteArraySerializer,
        // matching slot 1 of childSerializers.
        privFrameSurrogateEncoder.E(descriptor1, 1, ByteArraySerializer.INSTANCE, privFrameSurrogate.privateData);
        privFrameSurrogateEncoder.F(descriptor1, 2, privFrameSurrogate.id);
        privFrameSurrogateEncoder.F(descriptor1, 3, privFrameSurrogate.type);
        structureEncoder.endStructure(descriptor1);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        ci.c.r(decoder, "decoder");

        PluginGeneratedSerialDescriptor descriptor1 = descriptor;
        CompositeDecoder privFrameSurrogateDecoder = decoder.beginStructure(descriptor1);
        privFrameSurrogateDecoder.decodeSequentially();

        String owner = null;
        byte[] privateData = null;
        String id = null;
        String type = null;
        int i = 0;
        boolean shouldBreak = true;

        while (shouldBreak) {
            int index = privFrameSurrogateDecoder.decodeElementIndex(descriptor1);
            // -1 is DECODE_DONE; only then does the loop end normally.
            if (index == -1) {
                shouldBreak = false;
            } else {
                switch (index) {
                    case 0:
                        owner = privFrameSurrogateDecoder.decodeStringElement(descriptor1, 0);
                        // Bits are 1, 2, 4 and 8 for indexes 0 to 3; a complete input gives i =
                        // 15, while an input lacking only id gives 11.
                        i |= 1;
                        break;

                    case 1:
                        // The previously decoded array, if any, is passed as the previous value
                        // when index 1 repeats.
                        privateData = (byte[]) privFrameSurrogateDecoder.decodeSerializableElement(descriptor1, 1, ByteArraySerializer.INSTANCE, privateData);
                        i |= 2;
                        break;

                    case 2:
                        id = privFrameSurrogateDecoder.decodeStringElement(descriptor1, 2);
                        i |= 4;
                        break;

                    case 3:
                        type = privFrameSurrogateDecoder.decodeStringElement(descriptor1, 3);
                        i |= 8;
                        break;

                    default:
                        // An index outside 0..3 stops decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
        }

        privFrameSurrogateDecoder.endStructure(descriptor1);
        // Argument order here is mask, owner, privateData, id, type, the descriptor order, unlike
        // the constructor PrivFrameSerializer uses.
        return new PrivFrameSurrogate(i, owner, privateData, id, type);
    }
}
