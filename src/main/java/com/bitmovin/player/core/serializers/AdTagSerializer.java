/*
 * Converts an AdTag to and from a two-element structure: the url string at index 0 and the
 * AdTagType enum at index 1, both required. The static descriptor fixes the indices that serialize
 * and deserialize use. The enum serializer is rebuilt from AdTagType.values() on every call, once
 * when writing and once when reading. Decoding collects each element into a local, tracks which
 * arrived in a bit mask, and builds the AdTag only after checking both bits.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.AdTag;
import com.bitmovin.player.api.advertising.AdTagType;
import com.google.android.gms.internal.cast.EnumSerializers;
import com.google.android.gms.internal.measurement.StructWriter;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import app.surrogate.ShareMappings;

import ci.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.UnknownFieldException;

public final class AdTagSerializer implements KSerializer {
    public static final AdTagSerializer INSTANCE = new AdTagSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // "url" is passed to the helper as the first element and "type" is added next, so the
        // order here defines indices 0 and 1.
        PluginGeneratedSerialDescriptor field = ShareMappings.createConfiguredItem("com.bitmovin.player.api.advertising.AdTag", null, 2, "url", false);
        field.addElement("type", false);
        descriptor = field;
    }

    private AdTagSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AdTag adTag = (AdTag) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(adTag, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        StructWriter structWriter = new StructWriter(encoder.beginStructure(descriptor2));
        structWriter.encodeStringElement(descriptor2, 0, adTag.url);
        // The enum serializer gets the enum's fully qualified name and its constants, the same
        // arguments as on the decoding side, so both directions describe the enum identically.
        structWriter.encodeSerializableElement(descriptor2, 1, EnumSerializers.createEnumSerializer("com.bitmovin.player.api.advertising.AdTagType", AdTagType.values()), adTag.type);
        structWriter.endStructure(descriptor2);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        beginStructure.decodeSequentially();
        AdTagType adTagType2 = null;
        String str2 = null;
        int i2 = 0;
        boolean z = true;
        while (z) {
            int readCount = beginStructure.decodeElementIndex(descriptor2);
            if (readCount != -1) {
                if (readCount == 0) {
                    str2 = beginStructure.decodeStringElement(descriptor2, 0);
                    i2 |= 1;
                } else if (readCount == 1) {
                    // The current adTagType2 is passed as the previous value. It is null unless
                    // type appeared earlier in the same input.
                    adTagType2 = (AdTagType) beginStructure.decodeSerializableElement(descriptor2, 1, EnumSerializers.createEnumSerializer("com.bitmovin.player.api.advertising.AdTagType", AdTagType.values()), adTagType2);
                    i2 |= 2;
                } else {
                    throw new UnknownFieldException(readCount);
                }
            } else {
                z = false;
            }
        }
        beginStructure.endStructure(descriptor2);
        // Mask 3 needs both url and type. Input with only type gives i2 = 2, and 2 & 3 = 2, so the
        // missing-field exception is raised and no AdTag is built.
        if (3 != (i2 & 3)) {
            Intrinsics.throwMissingFieldException(i2, 3, descriptor2);
            throw null;
        }
        return new AdTag(str2, adTagType2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
