/*
 * Encodes a ChapterFrame by copying its fields into a ChapterFrameSurrogate and handing that to
 * the surrogate's serializer, so the output has the surrogate's shape. deserialize never builds a
 * value; it always ends by throwing what ShareMappings.deserializerNotImplemented produces.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.id3.ChapterFrame;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import runtime.Preconditions;
import kotlinx.serialization.KSerializer;
import app.surrogate.ChapterFrameSurrogate;
import app.surrogate.ShareMappings;

public final class ChapterFrameSerializer implements KSerializer {
    public static final ChapterFrameSerializer INSTANCE = new ChapterFrameSerializer();
    /**
     * Taken from the surrogate's serializer so that the reported descriptor matches the structure
     * serialize actually writes.
     */
    public static final SerialDescriptor descriptor = ChapterFrameSurrogate.Companion.serializer().getDescriptor();

    private ChapterFrameSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ChapterFrame frame = (ChapterFrame) value;
        Preconditions.checkNotNullParameter(encoder, "encoder");
        Preconditions.checkNotNullParameter(frame, "value");
        // The argument order must match the ChapterFrameSurrogate constructor; every field,
        // including the sub-frame list and its count, is passed through unchanged.
        ChapterFrameSurrogate surrogate = new ChapterFrameSurrogate(frame.chapterId, frame.startTimeMs, frame.endTimeMs, frame.startOffset, frame.endOffset, frame.subFrames, frame.subFrameCount, frame.id, frame.type);
        encoder.encodeSerializableValue(ChapterFrameSurrogate.Companion.serializer(), surrogate);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        throw ShareMappings.deserializerNotImplemented(decoder, "decoder", "Deserializing ChapterFrame not implemented");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
