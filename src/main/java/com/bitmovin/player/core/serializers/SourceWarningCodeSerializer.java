/*
 * Writes a SourceWarningCode as a bare integer, the result of its getValue, under a descriptor
 * made by wn.c0.a with the name SourceWarningCode. Reading is not supported: deserialize always
 * throws the object ShareMappings.createRequest returns.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.deficiency.SourceWarningCode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import app.surrogate.ShareMappings;

public final class SourceWarningCodeSerializer implements KSerializer {
    public static final SourceWarningCodeSerializer INSTANCE = new SourceWarningCodeSerializer();

    public static final jo.j1 descriptor;

    private SourceWarningCodeSerializer() {}

    static {
        descriptor = wn.c0.a("SourceWarningCode", ho.e_2.f);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder valueWriter, Object o) {
        SourceWarningCode sourceWarningCode = (SourceWarningCode) o;
        ci.c.r(valueWriter, "encoder");
        ci.c.r(sourceWarningCode, "value");

        // Only the number is written, with no beginStructure or endStructure around it, so nothing
        // but the code's integer reaches the encoder.
        valueWriter.encodeInt(sourceWarningCode.getValue());
    }

    @Override
    public Object deserialize(Decoder decoder) {
        throw ShareMappings.createRequest(decoder, "decoder", "Deserialization of SourceWarningCode not implemented");
    }
}
