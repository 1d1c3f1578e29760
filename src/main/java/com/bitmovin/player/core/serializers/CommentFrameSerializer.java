/*
 * Serializes a player CommentFrame by copying its language, description, text, id and type into a
 * CommentFrameSurrogate and passing that to the surrogate's own serializer, so the output has the
 * surrogate's shape. The descriptor is borrowed from that same serializer. Decoding is one-way:
 * deserialize always throws.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.id3.CommentFrame;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import app.surrogate.CommentFrameSurrogate;
import app.surrogate.ShareMappings;

public final class CommentFrameSerializer implements KSerializer {
    public static final CommentFrameSerializer INSTANCE = new CommentFrameSerializer();

    public static final SerialDescriptor descriptor;

    private CommentFrameSerializer() {}

    static {
        // Reusing the surrogate's descriptor keeps the declared shape and the written shape
        // identical; it needs CommentFrameSurrogate.Companion to be usable when this class
        // initializes.
        descriptor = CommentFrameSurrogate.Companion.serializer().getDescriptor();
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder valueWriter, Object o) {
        CommentFrame commentFrame = (CommentFrame) o;
        ci.c.r(valueWriter, "encoder");
        ci.c.r(commentFrame, "value");

        // Argument order matches the surrogate descriptor's element order: language, description,
        // text, id, type.
        CommentFrameSurrogate surrogate = new CommentFrameSurrogate(
                commentFrame.getLanguage(),
                commentFrame.getDescription(),
                commentFrame.getText(),
                commentFrame.getId(),
                commentFrame.getType()
        );

        valueWriter.encodeSerializableValue(CommentFrameSurrogate.Companion.serializer(), surrogate);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        throw ShareMappings.createRequest(decoder, "decoder", "Deserializing CommentFrame not implemented");
    }
}
