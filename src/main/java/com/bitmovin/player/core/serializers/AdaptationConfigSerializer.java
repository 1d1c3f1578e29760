/*
 * Converts an AdaptationConfig to and from a structure of four optional elements: a nullable Long
 * bandwidth override, an int bitrate cap and two booleans. Writing omits each element whose value
 * equals its default, unless the encoder asks for defaults. Reading restores those same defaults
 * for elements that did not arrive. The default tests in serialize and the fallbacks in
 * deserialize must therefore stay in step, or a round trip would change values.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.media.AdaptationConfig;
import com.google.android.gms.internal.measurement.StructWriter;

import kotlinx.serialization.internal.LongSerializer;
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

public final class AdaptationConfigSerializer implements KSerializer {
    public static final AdaptationConfigSerializer INSTANCE = new AdaptationConfigSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Each element is registered as optional (true). That lets serialize skip defaults and
        // lets input omit any of them.
        PluginGeneratedSerialDescriptor field = ShareMappings.createConfiguredItem("com.bitmovin.player.api.media.AdaptationConfig", null, 4, "initialBandwidthEstimateOverride", true);
        field.addElement("maxSelectableVideoBitrate", true);
        field.addElement("allowRebuffering", true);
        field.addElement("preload", true);
        descriptor = field;
    }

    private AdaptationConfigSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AdaptationConfig adaptationConfig = (AdaptationConfig) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(adaptationConfig, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginField = encoder.beginStructure(descriptor2);
        // The override defaults to null, so it is written only when set or when the encoder wants
        // defaults. A written null goes through the nullable path.
        if ((beginField.shouldEncodeElementDefault(descriptor2, 0) || adaptationConfig.initialBandwidthEstimateOverride != null) != false) {
            beginField.encodeNullableSerializableElement(descriptor2, 0, LongSerializer.INSTANCE, adaptationConfig.initialBandwidthEstimateOverride);
        }
        // The int write through StructWriter takes its arguments as index, value, descriptor,
        // unlike the boolean writes below.
        if ((beginField.shouldEncodeElementDefault(descriptor2, 1) || adaptationConfig.maxSelectableVideoBitrate != AdaptationConfig.DEFAULT_MAX_SELECTABLE_VIDEO_BITRATE) != false) {
            new StructWriter(beginField).encodeIntElement(1, adaptationConfig.maxSelectableVideoBitrate, descriptor2);
        }
        // allowRebuffering defaults to true, so only false is written when defaults are skipped.
        // This matches z starting at true in deserialize.
        if ((beginField.shouldEncodeElementDefault(descriptor2, 2) || !adaptationConfig.allowRebuffering) != false) {
            new StructWriter(beginField).encodeBooleanElement(descriptor2, 2, adaptationConfig.allowRebuffering);
        }
        if ((beginField.shouldEncodeElementDefault(descriptor2, 3) || adaptationConfig.preload != AdaptationConfig.DEFAULT_PRELOAD) != false) {
            new StructWriter(beginField).encodeBooleanElement(descriptor2, 3, adaptationConfig.preload);
        }
        beginField.endStructure(descriptor2);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        beginStructure.decodeSequentially();
        // l8 and z are the values handed to the constructor and start at the defaults for elements
        // 0 and 2 (null and true). l9 and z10 receive decoded values and are copied over only when
        // the matching bit is set.
        Long l8 = null;
        boolean z = true;
        Long l9 = null;
        boolean z9 = true;
        boolean z10 = false;
        boolean z8 = false;
        int i2 = 0;
        int i3 = 0;
        // Bits 1, 2, 4 and 8 in i3 record which of the four elements were read. A repeated element
        // overwrites the earlier value.
        while (z9) {
            int readCount = beginStructure.decodeElementIndex(descriptor2);
            if (readCount != -1) {
                if (readCount == 0) {
                    l9 = (Long) beginStructure.decodeNullableSerializableElement(descriptor2, 0, LongSerializer.INSTANCE, l9);
                    i3 |= 1;
                } else if (readCount == 1) {
                    i2 = beginStructure.decodeIntElement(descriptor2, 1);
                    i3 |= 2;
                } else if (readCount == 2) {
                    z10 = beginStructure.decodeBooleanElement(descriptor2, 2);
                    i3 |= 4;
                } else if (readCount == 3) {
                    z8 = beginStructure.decodeBooleanElement(descriptor2, 3);
                    i3 |= 8;
                } else {
                    throw new UnknownFieldException(readCount);
                }
            } else {
                z9 = false;
            }
        }
        beginStructure.endStructure(descriptor2);
        if ((i3 & 0) != 0) {
            Intrinsics.throwMissingFieldException(i3, 0, descriptor2);
            throw null;
        }
        // Elements that were not read fall back to their defaults
        if ((i3 & 1) != 0) {
            l8 = l9;
        }
        if ((i3 & 2) == 0) {
            i2 = AdaptationConfig.DEFAULT_MAX_SELECTABLE_VIDEO_BITRATE;
        }
        if ((i3 & 4) != 0) {
            z = z10;
        }
        if ((i3 & 8) == 0) {
            z8 = AdaptationConfig.DEFAULT_PRELOAD;
        }
        // Example: input holding only allowRebuffering=false leaves i3 = 4. The result is
        // AdaptationConfig(null, DEFAULT_MAX_SELECTABLE_VIDEO_BITRATE, false, DEFAULT_PRELOAD).
        return new AdaptationConfig(l8, i2, z, z8);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
