/*
 * Serializes a TextInformationFrame by copying its description, value, id and type into a
 * TextInformationFrameSurrogate and encoding that surrogate with the surrogate's own serializer.
 * The descriptor is taken from that serializer, so the output has the surrogate's four-element
 * shape. Deserialization always throws.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.id3.TextInformationFrame;

import app.surrogate.ShareMappings;
import app.surrogate.TextInformationFrameSurrogate;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class TextInformationFrameSerializer implements KSerializer {

    public static final TextInformationFrameSerializer INSTANCE;

    public static final SerialDescriptor descriptor;

    private TextInformationFrameSerializer() {
        // Empty private constructor
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        TextInformationFrame value = (TextInformationFrame) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");

        String description = value.getDescription();
        String frameValue = value.getValue();
        String id = value.getId();
        String type = value.getType();
        // Argument order for the surrogate is description, value, id, type, which differs from the
        // order of the getters above.
        TextInformationFrameSurrogate surrogate = new TextInformationFrameSurrogate(description, frameValue, id, type);
        // Delegating to the surrogate serializer makes the encoded form identical to encoding a
        // TextInformationFrameSurrogate directly.
        encoder.encodeSerializableValue(TextInformationFrameSurrogate.Companion.serializer(), surrogate);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // Every call throws the exception that ShareMappings.createRequest builds from these
        // arguments, which include the message that decoding is not implemented; nothing is read
        // from the decoder.
        throw ShareMappings.createRequest(decoder, "decoder", "Deserializing of TextInformationFrame not implemented");
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        INSTANCE = new TextInformationFrameSerializer();
        // Reusing the surrogate serializer's descriptor makes getDescriptor describe exactly what
        // serialize writes.
        descriptor = TextInformationFrameSurrogate.Companion.serializer().getDescriptor();
    }
}
