/*
 * Converts a BufferMediaTypeConfig to and from a structure with one optional double,
 * forwardDuration, whose default is 50.0. Writing leaves the element out when it equals 50.0,
 * unless the encoder asks for defaults. Reading puts 50.0 back when the element is absent. The
 * constant therefore appears in both methods and must change in both.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.buffer.BufferMediaTypeConfig;
import com.google.android.gms.internal.measurement.StructWriter;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import app.surrogate.ShareMappings;

import ci.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.UnknownFieldException;

public final class BufferMediaTypeConfigSerializer implements KSerializer {
    public static final BufferMediaTypeConfigSerializer INSTANCE = new BufferMediaTypeConfigSerializer();
    /**
     * The single element is registered as optional, which allows the empty structure serialize
     * produces for the default value.
     */
    public static final PluginGeneratedSerialDescriptor descriptor = ShareMappings.createConfiguredItem("com.bitmovin.player.api.buffer.BufferMediaTypeConfig", null, 1, "forwardDuration", true);

    private BufferMediaTypeConfigSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        BufferMediaTypeConfig bufferMediaTypeConfig = (BufferMediaTypeConfig) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(bufferMediaTypeConfig, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginField = encoder.beginStructure(descriptor2);
        // Double.compare is used, so only exactly 50.0 counts as the default. For example, 50.0 is
        // skipped, while 49.5 or NaN is written.
        if ((beginField.shouldEncodeElementDefault(descriptor2, 0) || Double.compare(bufferMediaTypeConfig.forwardDuration, 50.0d) != 0) != false) {
            new StructWriter(beginField).encodeDoubleElement(descriptor2, 0, bufferMediaTypeConfig.forwardDuration);
        }
        beginField.endStructure(descriptor2);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        double d8;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        beginStructure.decodeSequentially();
        double d9 = 0.0d;
        int i2 = 0;
        boolean z = true;
        while (z) {
            int readCount = beginStructure.decodeElementIndex(descriptor2);
            if (readCount != -1) {
                // Only index 0 exists. Any other index except the -1 end signal throws
                // UnknownFieldException.
                if (readCount != 0) {
                    throw new UnknownFieldException(readCount);
                }
                d9 = beginStructure.decodeDoubleElement(descriptor2, 0);
                i2 |= 1;
            } else {
                z = false;
            }
        }
        beginStructure.endStructure(descriptor2);
        if ((i2 & 0) != 0) {
            Intrinsics.throwMissingFieldException(i2, 0, descriptor2);
            throw null;
        }
        // Example: an empty structure leaves i2 = 0, so d8 becomes 50.0. Reading 30.0 sets i2 to 1
        // and d8 becomes 30.0.
        if ((i2 & 1) != 0) {
            d8 = d9;
        } else {
            d8 = 50.0d;
        }
        return new BufferMediaTypeConfig(d8);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
