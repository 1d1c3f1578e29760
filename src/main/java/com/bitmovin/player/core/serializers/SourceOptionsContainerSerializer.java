/*
 * Serializer for SourceOptionsContainer, a structure of three optional nullable elements:
 * persistentPoster, startOffset and startOffsetTimelineReference at indices 0 to 2. serialize
 * writes an element only when its field is non-null, so the output can range from empty to all
 * three. deserialize reads whatever indices appear, marks each in a bit mask, and passes the mask
 * with the values to the container's constructor instead of checking for completeness itself.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.source.TimelineReferencePoint;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import app.surrogate.SourceOptionsContainer;

public final class SourceOptionsContainerSerializer implements GeneratedSerializer {

    /**
     * Declared above the static block, so it is already set when the block hands INSTANCE to the
     * descriptor constructor.
     */
    public static final SourceOptionsContainerSerializer INSTANCE = new SourceOptionsContainerSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.SourceOptionsContainer", INSTANCE, 3);
        // The true flag marks each element as optional, which fits serialize leaving out null
        // fields and deserialize accepting input with any of them missing.
        generatedDescriptor.addElement("persistentPoster", true);
        generatedDescriptor.addElement("startOffset", true);
        generatedDescriptor.addElement("startOffsetTimelineReference", true);
        descriptor = generatedDescriptor;
    }

    private SourceOptionsContainerSerializer() {
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        SourceOptionsContainer container = (SourceOptionsContainer) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(container, "value");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        // Unlike the all-required serializers here, this one encodes through the composite encoder
        // directly, with a nullable-element call and the matching serializer per index.
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDesc);
        // Only elements that are set get written
        Boolean bool = container.persistentPoster;
        if (bool != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 0, BooleanSerializer.INSTANCE, bool);
        }
        Double d = container.startOffset;
        if (d != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 1, DoubleSerializer.INSTANCE, d);
        }
        TimelineReferencePoint timelineReferencePoint = container.startOffsetTimelineReference;
        if (timelineReferencePoint != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 2, TimelineReferencePointSerializer.INSTANCE, timelineReferencePoint);
        }
        compositeEncoder.endStructure(serialDesc);
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        ci.c.r(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
        // The result of decodeSequentially is not used; the index loop drives decoding.
        compositeDecoder.decodeSequentially();
        TimelineReferencePoint timelineReferencePoint = null;
        Boolean bool = null;
        Double d = null;
        int decoding = 1;
        // Bit 1 is persistentPoster, 2 is startOffset, 4 is the timeline reference. Example: input
        // with only startOffset gives mask 2, with the other two values left null.
        int mask = 0;
        while (decoding != 0) {
            int index = compositeDecoder.decodeElementIndex(serialDesc);
            if (index == -1) {
                decoding = 0;
            } else if (index == 0) {
                // The bit is set even when the decoded value is null, so the mask tells a field
                // written as null apart from one that was absent.
                bool = (Boolean) compositeDecoder.decodeNullableSerializableElement(serialDesc, 0, BooleanSerializer.INSTANCE, bool);
                mask |= 1;
            } else if (index == 1) {
                d = (Double) compositeDecoder.decodeNullableSerializableElement(serialDesc, 1, DoubleSerializer.INSTANCE, d);
                mask |= 2;
            } else {
                if (index != 2) {
                    // Any index other than -1, 0, 1 or 2 throws UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                timelineReferencePoint = (TimelineReferencePoint) compositeDecoder.decodeNullableSerializableElement(serialDesc, 2, TimelineReferencePointSerializer.INSTANCE, timelineReferencePoint);
                mask |= 4;
            }
        }
        compositeDecoder.endStructure(serialDesc);
        // There is no required-bits check, since every element is optional; a mask of 0 from empty
        // input is passed through as is.
        return new SourceOptionsContainer(mask, bool, d, timelineReferencePoint);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Listed in descriptor index order, each passed through
        // com.google.android.gms.internal.cast.o4_2.t before being returned.
        return new KSerializer[]{com.google.android.gms.internal.cast.o4_2.t(BooleanSerializer.INSTANCE), com.google.android.gms.internal.cast.o4_2.t(DoubleSerializer.INSTANCE), com.google.android.gms.internal.cast.o4_2.t(TimelineReferencePointSerializer.INSTANCE)};
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() { return new KSerializer[0];
    }
}
