/*
 * Writes and reads ApicFrameSurrogate as a six-element structure whose element names and order are
 * fixed by the descriptor built in the static block. serialize emits the elements by index through
 * helper calls on the composite encoder; deserialize reads indices until the end marker, records
 * each element seen in a bit mask and passes that mask with the values to the surrogate's
 * constructor. Description is the only element written and read as nullable.
 */
package com.bitmovin.player.core.serializers;

import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import app.surrogate.ApicFrameSurrogate;

import com.google.android.gms.internal.measurement.q4_2;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.UnknownFieldException;

import runtime.KotlinHelpers;

import kotlinx.serialization.KSerializer;

/**
 * Generated serializer for ApicFrameSurrogate.
 */
public final class ApicFrameSurrogateSerializer implements GeneratedSerializer {
    public static final ApicFrameSurrogateSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    private ApicFrameSurrogateSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        KotlinHelpers.checkNotNullParameter(encoder, "encoder");
        KotlinHelpers.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder obj = encoder.beginStructure(desc);
        (q4_2.of(obj)).F(desc, 0, ((ApicFrameSurrogate)value).mimeType);
        (q4_2.of(obj)).i(desc, 1, (KSerializer)StringSerializer.INSTANCE, ((ApicFrameSurrogate)value).description);
        (q4_2.of(obj)).C(2, ((ApicFrameSurrogate)value).pictureType, desc);
        (q4_2.of(obj)).E(desc, 3, (KSerializer)ByteArraySerializer.INSTANCE, ((ApicFrameSurrogate)value).pictureData);
        (q4_2.of(obj)).F(desc, 4, ((ApicFrameSurrogate)value).id);
        (q4_2.of(obj)).F(desc, 5, ((ApicFrameSurrogate)value).type);
        // Closes the structure opened above; the six element writes between them follow indices 0
        // to 5.
        obj.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KotlinHelpers.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder value = decoder.beginStructure(desc);
        value.decodeSequentially();
        int reading = 1;
        String mimeType = null;
        String description = null;
        int pictureType = 0;
        byte[] pictureData = null;
        String id = null;
        String type = null;
        // Bit i is set once element i is decoded: all six present gives 0x3F, while input lacking
        // description gives 0x3D, since bit 0x2 stays clear.
        int mask = 0x0;
        // decodeElementIndex returns -1 once the structure is exhausted, which clears reading and
        // ends the loop.
        while(reading != 0) {
            int index = value.decodeElementIndex(desc);
            switch(index) {
                case -1: {
                    reading = 0x0;
                    break;
                }
                case 0: {
                    mimeType = value.decodeStringElement(desc, 0);
                    mask |= 0x1;
                    break;
                }
                case 1: {
                    // The previous value is passed as the starting point, and the result may be
                    // null.
                    description = (String) value.decodeNullableSerializableElement(desc, 1, (KSerializer)StringSerializer.INSTANCE, description);
                    mask |= 0x2;
                    break;
                }
                case 2: {
                    pictureType = value.decodeIntElement(desc, 2);
                    mask |= 0x4;
                    break;
                }
                case 3: {
                    pictureData = (byte[]) value.decodeSerializableElement(desc, 3, (KSerializer)ByteArraySerializer.INSTANCE, pictureData);
                    mask |= 8;
                    break;
                }
                case 4: {
                    id = value.decodeStringElement(desc, 4);
                    mask |= 0x10;
                    break;
                }
                case 5: {
                    type = value.decodeStringElement(desc, 5);
                    mask |= 0x20;
                    break;
                }
                default: {
                    // Any index outside 0 to 5 aborts decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }
        }

        value.endStructure(desc);
        // Elements never seen stay null, or 0 for pictureType, and the mask carries which ones
        // arrived.
        return new ApicFrameSurrogate(mask, mimeType, description, pictureType, pictureData, id, type);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() { return new KSerializer[0];
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries follow element indices 0 to 5; only index 1, the nullable description, is passed
        // through a helper call.
        return new KSerializer[]{StringSerializer.INSTANCE, com.google.android.gms.internal.cast.o4_2.t(StringSerializer.INSTANCE), IntSerializer.INSTANCE, ByteArraySerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    static {
        // The instance exists before the descriptor because the descriptor constructor receives
        // it.
        ApicFrameSurrogateSerializer serRep = new ApicFrameSurrogateSerializer();
        INSTANCE = serRep;
        // The serial name and the count of 6 must agree with the six addElement calls below; each
        // passes false, marking the element as not optional.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.ApicFrameSurrogate", ((GeneratedSerializer)serRep), 6);
        desc.addElement("mimeType", false);
        desc.addElement("description", false);
        desc.addElement("pictureType", false);
        desc.addElement("pictureData", false);
        desc.addElement("id", false);
        desc.addElement("type", false);
        descriptor = desc;
    }
}
