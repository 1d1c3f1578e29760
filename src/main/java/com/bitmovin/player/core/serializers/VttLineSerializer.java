/*
 * Writes a VttLine as a bare value rather than a structure. A LineValue becomes its double, and
 * any other VttLine becomes the string "auto". deserialize always ends by throwing what
 * ShareMappings.deserializerNotImplemented produces.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.media.subtitle.vtt.VttLine;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import runtime.Preconditions;
import kotlinx.serialization.KSerializer;
import app.surrogate.ShareMappings;

public final class VttLineSerializer implements KSerializer {
    public static final VttLineSerializer INSTANCE = new VttLineSerializer();
    /**
     * The descriptor comes from VttLine's own companion serializer, while serialize writes a
     * primitive double or string directly.
     */
    public static final SerialDescriptor descriptor = VttLine.Companion.serializer().getDescriptor();

    private VttLineSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        VttLine line = (VttLine) value;
        Preconditions.checkNotNullParameter(encoder, "encoder");
        Preconditions.checkNotNullParameter(line, "value");
        // The output type depends on the subclass: a LineValue of 5.0 encodes as the number 5.0,
        // and every other case as "auto", so a reader must accept either type.
        if (line instanceof VttLine.LineValue) {
            encoder.encodeDouble(((VttLine.LineValue) line).value);
        } else {
            encoder.encodeString("auto");
        }
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        throw ShareMappings.deserializerNotImplemented(decoder, "decoder", "Deserializing VttLine not implemented");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
