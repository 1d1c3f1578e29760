/*
 * Writes a SourceErrorCode as the plain int from getValue() and describes it with a primitive
 * descriptor named SourceErrorCode. deserialize never returns a value; it always ends by throwing
 * what ShareMappings.deserializerNotImplemented produces.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.deficiency.SourceErrorCode;

import coroutines.AppContextHolder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import model.ChannelMapper;
import kotlinx.serialization.descriptors.SerialDescriptor;
import runtime.Preconditions;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.KSerializer;
import app.surrogate.ShareMappings;

public final class SourceErrorCodeSerializer implements KSerializer {
    public static final SourceErrorCodeSerializer INSTANCE = new SourceErrorCodeSerializer();
    /**
     * Built once, from the name and ChannelMapper.taskId, by
     * AppContextHolder.createEnumDescriptor, and shared by every use of INSTANCE, including the
     * code element of SourceErrorEventSerializer.
     */
    public static final PrimitiveSerialDescriptor descriptor = AppContextHolder.createEnumDescriptor("SourceErrorCode", ChannelMapper.taskId);

    private SourceErrorCodeSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SourceErrorCode code = (SourceErrorCode) obj;
        Preconditions.checkNotNullParameter(encoder, "encoder");
        Preconditions.checkNotNullParameter(code, "value");
        // Only the numeric value is written; the enum constant's name does not appear in the
        // output.
        encoder.encodeInt(code.getValue());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        throw ShareMappings.deserializerNotImplemented(decoder, "decoder", "Deserialization of SourceErrorCode not implemented");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
