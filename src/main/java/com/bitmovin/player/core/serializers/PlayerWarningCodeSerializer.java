/*
 * Writes a PlayerWarningCode as a bare int taken from getValue, without opening any structure.
 * Reading one back is not supported.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.deficiency.PlayerWarningCode;

import app.model.e_2;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import app.surrogate.ShareMappings;

public final class PlayerWarningCodeSerializer implements KSerializer {

    public static final jo.j1 descriptor;

    public static final PlayerWarningCodeSerializer INSTANCE = new PlayerWarningCodeSerializer();

    static {
        // The descriptor comes from wn.c0.a with the serial name "PlayerWarningCode" and
        // app.model.e_2.f.
        descriptor = wn.c0.a("PlayerWarningCode", e_2.f);
    }

    private PlayerWarningCodeSerializer() {
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        PlayerWarningCode code = (PlayerWarningCode) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(code, "value");
        // PlayerWarningEventSerializer uses this serializer for its code element, so there the
        // code appears as this int.
        encoder.encodeInt(code.getValue());
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        // Never returns normally: it throws whatever ShareMappings.createRequest builds from the
        // decoder and this message.
        throw ShareMappings.createRequest(decoder, "decoder", "Deserialization of PlayerWarningCode not implemented");
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
