/*
 * Writes a PlayerErrorCode as the plain int from getValue() and describes it with a primitive
 * descriptor named PlayerErrorCode. deserialize never returns a value; it always ends by throwing
 * what ShareMappings.deserializerNotImplemented produces.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.deficiency.PlayerErrorCode;

import coroutines.AppContextHolder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import model.ChannelMapper;
import kotlinx.serialization.descriptors.SerialDescriptor;
import runtime.Preconditions;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.KSerializer;
import app.surrogate.ShareMappings;

public final class PlayerErrorCodeSerializer implements KSerializer {
    public static final PlayerErrorCodeSerializer INSTANCE = new PlayerErrorCodeSerializer();
    /**
     * Built once, from the name and ChannelMapper.taskId, by
     * AppContextHolder.createEnumDescriptor, and shared by every use of INSTANCE, including the
     * code element of PlayerErrorEventSerializer.
     */
    public static final PrimitiveSerialDescriptor descriptor = AppContextHolder.createEnumDescriptor("PlayerErrorCode", ChannelMapper.taskId);

    private PlayerErrorCodeSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PlayerErrorCode code = (PlayerErrorCode) obj;
        Preconditions.checkNotNullParameter(encoder, "encoder");
        Preconditions.checkNotNullParameter(code, "value");
        // Only the numeric value is written; the enum constant's name does not appear in the
        // output.
        encoder.encodeInt(code.getValue());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        throw ShareMappings.deserializerNotImplemented(decoder, "decoder", "Deserialization of PlayerErrorCode not implemented");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
