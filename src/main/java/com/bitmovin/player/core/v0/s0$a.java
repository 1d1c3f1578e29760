package com.bitmovin.player.core.v0;

import app.surrogate.BinaryFrameSurrogate;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Generated-style serializer for BinaryFrameSurrogate: data (0, bytes), id (1) and type (2), all
 * required. a is the shared instance, b its descriptor.
 */
public final class s0$a implements GeneratedSerializer<BinaryFrameSurrogate> {
    public static final s0$a a = new s0$a();
    public static final PluginGeneratedSerialDescriptor b;

    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.BinaryFrameSurrogate", a, 3);
        desc.addElement("data", false);
        desc.addElement("id", false);
        desc.addElement("type", false);
        b = desc;
    }

    private s0$a() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return b;
    }

    @Override
    public void serialize(Encoder encoder, BinaryFrameSurrogate value) {
        CompositeEncoder out = encoder.beginStructure(b);
        out.encodeSerializableElement(b, 0, ByteArraySerializer.INSTANCE, value.data);
        out.encodeStringElement(b, 1, value.id);
        out.encodeStringElement(b, 2, value.type);
        out.endStructure(b);
    }

    @Override
    public BinaryFrameSurrogate deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(b);
        byte[] data = null;
        String id = null;
        String type = null;
        int mask = 0;
        while (true) {
            int index = in.decodeElementIndex(b);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            } else if (index == 0) {
                data = in.decodeSerializableElement(b, 0, ByteArraySerializer.INSTANCE, data);
                mask |= 1;
            } else if (index == 1) {
                id = in.decodeStringElement(b, 1);
                mask |= 2;
            } else if (index == 2) {
                type = in.decodeStringElement(b, 2);
                mask |= 4;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        in.endStructure(b);
        return new BinaryFrameSurrogate(mask, data, id, type);
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer<?>[]{ByteArraySerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer<?>[0];
    }
}
