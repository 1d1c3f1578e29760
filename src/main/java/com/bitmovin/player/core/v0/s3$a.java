package com.bitmovin.player.core.v0;

import com.bitmovin.player.api.advertising.AdSourceType;
import com.google.android.gms.internal.measurement.q4_2;

import java.util.List;

import app.surrogate.MultiSourceAdItemSurrogate;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer of MultiSourceAdItemSurrogate with three required elements: client (0), offset (1)
 * and tag (2), the list of source urls. {@code a} is the shared instance, {@code b} its
 * descriptor.
 */
public final class s3$a implements GeneratedSerializer {
    public static final s3$a a = new s3$a();
    public static final PluginGeneratedSerialDescriptor b;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.MultiSourceAdItemSurrogate", a, 3);
        serialDescriptor.addElement("client", false);
        serialDescriptor.addElement("offset", false);
        serialDescriptor.addElement("tag", false);
        b = serialDescriptor;
    }

    private s3$a() {
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        MultiSourceAdItemSurrogate value = (MultiSourceAdItemSurrogate) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        KSerializer[] cachedSerializers = MultiSourceAdItemSurrogate.childSerializers;
        q4_2 output = q4_2.of(encoder.beginStructure(b));
        output.E(b, 0, cachedSerializers[0], value.client);
        output.F(b, 1, value.offset);
        output.E(b, 2, cachedSerializers[2], value.tag);
        output.endStructure(b);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        CompositeDecoder input = decoder.beginStructure(b);
        KSerializer[] cachedSerializers = MultiSourceAdItemSurrogate.childSerializers;
        AdSourceType client = null;
        String offset = null;
        List tag = null;
        // Bit 0 client, bit 1 offset, bit 2 tag; the surrogate constructor requires all three.
        int seenFields = 0;
        while (true) {
            int index = input.decodeElementIndex(b);
            if (index == -1) {
                break;
            } else if (index == 0) {
                client = (AdSourceType) input.decodeSerializableElement(b, 0, cachedSerializers[0], client);
                seenFields |= 1;
            } else if (index == 1) {
                offset = input.decodeStringElement(b, 1);
                seenFields |= 2;
            } else if (index == 2) {
                tag = (List) input.decodeSerializableElement(b, 2, cachedSerializers[2], tag);
                seenFields |= 4;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(b);
        return new MultiSourceAdItemSurrogate(seenFields, client, offset, tag);
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] cachedSerializers = MultiSourceAdItemSurrogate.childSerializers;
        return new KSerializer[]{cachedSerializers[0], StringSerializer.INSTANCE, cachedSerializers[2]};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return b;
    }
}
