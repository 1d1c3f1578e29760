/*
 * Encodes a DateRangeMetadata by copying its eight fields into a DateRangeMetadataSurrogate and
 * delegating to the surrogate's serializer, so the output has the surrogate's shape. Decoding
 * always throws.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata;

import app.surrogate.DateRangeMetadataSurrogate;
import app.surrogate.ShareMappings;

import ci.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DateRangeMetadataSerializer implements KSerializer {
    public static final DateRangeMetadataSerializer INSTANCE = new DateRangeMetadataSerializer();
    /**
     * The descriptor is taken from the surrogate serializer, so it describes the same structure
     * that serialize actually writes.
     */
    public static final SerialDescriptor descriptor = DateRangeMetadataSurrogate.Companion.serializer().getDescriptor();

    private DateRangeMetadataSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DateRangeMetadata dateRangeMetadata = (DateRangeMetadata) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(dateRangeMetadata, "value");
        // The eight values are passed in the same order as the surrogate descriptor's elements 0
        // to 7.
        DateRangeMetadataSurrogate dateRangeMetadataSurrogate = new DateRangeMetadataSurrogate(dateRangeMetadata.id, dateRangeMetadata.classLabel, dateRangeMetadata.startDate, dateRangeMetadata.duration, dateRangeMetadata.plannedDuration, dateRangeMetadata.endOnNext, dateRangeMetadata.clientAttributes, dateRangeMetadata.type);
        encoder.encodeSerializableValue(DateRangeMetadataSurrogate.Companion.serializer(), dateRangeMetadataSurrogate);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Every call throws the exception built by ShareMappings.createRequest, so no
        // DateRangeMetadata is ever produced here.
        throw ShareMappings.createRequest(decoder, "decoder", "Deserializing DateRangeMetadata not implemented");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
