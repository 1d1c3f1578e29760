/*
 * Writes an OfflineErrorCode as the plain int returned by its getValue(), under an INT primitive
 * descriptor. Decoding always throws.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.deficiency.OfflineErrorCode;

import app.surrogate.ShareMappings;
import coroutines.AppContextHolder;

import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

import ci.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class OfflineErrorCodeSerializer implements KSerializer {
    public static final OfflineErrorCodeSerializer INSTANCE = new OfflineErrorCodeSerializer();
    /**
     * The descriptor is an INT primitive named "OfflineErrorCode", matching the single encodeInt
     * call below, so the code appears in output as a bare number.
     */
    public static final PrimitiveSerialDescriptor descriptor = AppContextHolder.createPrimitiveDescriptor("OfflineErrorCode", PrimitiveKind.INT.INSTANCE);

    private OfflineErrorCodeSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        OfflineErrorCode offlineErrorCode = (OfflineErrorCode) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(offlineErrorCode, "value");
        // Only the numeric code is written; nothing else from the object is kept.
        encoder.encodeInt(offlineErrorCode.getValue());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Every call throws the exception built by ShareMappings.createRequest, so an int cannot
        // be turned back into an OfflineErrorCode here.
        throw ShareMappings.createRequest(decoder, "decoder", "Deserialization of OfflineErrorCode not implemented");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
