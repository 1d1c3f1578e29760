/*
 * Writes and reads GeobFrameSurrogate as a fixed six-element structure of mimeType, filename,
 * description, data, id and type, in the index order declared in the static block. Serialization
 * emits every element through helper calls on the composite encoder; deserialization loops over
 * decoded indices, stores each value, sets one mask bit per element seen and builds the surrogate
 * from the mask and values. No element here is nullable.
 */
package com.bitmovin.player.core.serializers;

import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import app.surrogate.GeobFrameSurrogate;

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
 * Generated serializer for GeobFrameSurrogate.
 */
public final class GeobFrameSurrogateSerializer implements GeneratedSerializer {
    public static final GeobFrameSurrogateSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    private GeobFrameSurrogateSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        KotlinHelpers.checkNotNullParameter(encoder, "encoder");
        KotlinHelpers.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder obj = encoder.beginStructure(desc);
        (q4_2.of(obj)).F(desc, 0, ((GeobFrameSurrogate)value).mimeType);
        (q4_2.of(obj)).F(desc, 1, ((GeobFrameSurrogate)value).filename);
        (q4_2.of(obj)).F(desc, 2, ((GeobFrameSurrogate)value).description);
        (q4_2.of(obj)).E(desc, 3, (KSerializer)ByteArraySerializer.INSTANCE, ((GeobFrameSurrogate)value).data);
        (q4_2.of(obj)).F(desc, 4, ((GeobFrameSurrogate)value).id);
        (q4_2.of(obj)).F(desc, 5, ((GeobFrameSurrogate)value).type);
        // Ends the structure after the six writes at indices 0 to 5.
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
        String filename = null;
        String description = null;
        byte[] data = null;
        String id = null;
        String type = null;
        // Element i sets bit 1 << i: a full record yields 0x3F, one lacking filename yields 0x3D
        // and one holding only data yields 0x08.
        int mask = 0x0;
        while(reading != 0) {
            // A result of -1 means no elements remain and stops the loop.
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
                    filename = value.decodeStringElement(desc, 1);
                    mask |= 0x2;
                    break;
                }
                case 2: {
                    description = value.decodeStringElement(desc, 2);
                    mask |= 0x4;
                    break;
                }
                case 3: {
                    // Raw bytes are decoded through ByteArraySerializer, with the earlier value
                    // passed as the previous one.
                    data = (byte[]) value.decodeSerializableElement(desc, 3, (KSerializer)ByteArraySerializer.INSTANCE, data);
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
                    // Indices beyond 5 end decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }
        }

        value.endStructure(desc);
        // Missing elements arrive as null, with the mask showing which were present.
        return new GeobFrameSurrogate(mask, mimeType, filename, description, data, id, type);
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
        // All six entries are non-nullable and ordered by element index.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, ByteArraySerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    static {
        GeobFrameSurrogateSerializer serRep = new GeobFrameSurrogateSerializer();
        INSTANCE = serRep;
        // The instance is created first because this descriptor constructor takes it; 6 must match
        // the addElement calls below, each marked not optional.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.GeobFrameSurrogate", ((GeneratedSerializer)serRep), 6);
        desc.addElement("mimeType", false);
        desc.addElement("filename", false);
        desc.addElement("description", false);
        desc.addElement("data", false);
        desc.addElement("id", false);
        desc.addElement("type", false);
        descriptor = desc;
    }
}
