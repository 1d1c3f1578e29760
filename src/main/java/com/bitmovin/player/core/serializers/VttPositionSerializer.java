/*
 * Writes a VttPosition as a bare primitive: a PositionValue becomes its double, and any other
 * VttPosition becomes the string "auto". getDescriptor reports the descriptor of VttPosition's own
 * serializer, even though the output is a primitive. Reading back is not supported.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.media.subtitle.vtt.VttPosition;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import app.surrogate.ShareMappings;

public final class VttPositionSerializer implements KSerializer {

    public static final SerialDescriptor descriptor;

    public static final VttPositionSerializer INSTANCE = new VttPositionSerializer();

    static {
        descriptor = VttPosition.Companion.serializer().getDescriptor();
    }

    private VttPositionSerializer() {
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        VttPosition position = (VttPosition) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(position, "value");
        // Example: a PositionValue of 50.0 is written as 50.0. Every other subtype takes the else
        // branch, so the output is either a double or a string.
        if (position instanceof VttPosition.PositionValue) {
            encoder.encodeDouble(((VttPosition.PositionValue) position).value);
        } else {
            encoder.encodeString("auto");
        }
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        // Never returns normally: it throws whatever ShareMappings.createRequest builds from the
        // decoder and this message.
        throw ShareMappings.createRequest(decoder, "decoder", "Deserializing VttPosition not implemented");
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
