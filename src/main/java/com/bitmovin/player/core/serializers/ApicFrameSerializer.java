/*
 * Serializes an ID3 picture frame in one direction only: serialize copies the frame's six fields
 * into an ApicFrameSurrogate and passes that to the surrogate's own serializer, while deserialize
 * always throws. The descriptor comes from the surrogate serializer, so the encoded shape is the
 * surrogate's shape.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.id3.ApicFrame;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import app.surrogate.ApicFrameSurrogate;
import app.surrogate.ShareMappings;
import util.Checks;

public final class ApicFrameSerializer implements KSerializer {
    public static final ApicFrameSerializer INSTANCE = new ApicFrameSerializer();
    /**
     * Taken from the surrogate serializer so that getDescriptor reports the same structure that
     * serialize actually writes.
     */
    public static final SerialDescriptor descriptor = ApicFrameSurrogate.Companion.serializer().getDescriptor();
    private ApicFrameSerializer() {
        super();
    }
    @Override
    public final Object deserialize(final Decoder decoder) {
        // Decoding is not supported here; whatever ShareMappings.createRequest returns is thrown,
        // so this method never returns a value.
        throw ShareMappings.createRequest(decoder, "decoder", "Deserializing ApicFrame not implemented");
    }
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
    @Override
    public final void serialize(final Encoder encoder, final Object obj) {
        ApicFrame frame = (ApicFrame) obj;
        Checks.checkNotNullParameter(encoder, "encoder");
        Checks.checkNotNullParameter(frame, "value");
        // Argument order must match the surrogate constructor: mimeType, description,
        // pictureType, pictureData, id, type.
        final ApicFrameSurrogate surrogate = new ApicFrameSurrogate(frame.mimeType, frame.description, frame.pictureType, frame.pictureData, frame.id, frame.type);
        encoder.encodeSerializableValue(ApicFrameSurrogate.Companion.serializer(), surrogate);
    }
}
