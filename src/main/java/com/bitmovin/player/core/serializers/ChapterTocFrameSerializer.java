/*
 * Writes a ChapterTocFrame by copying its fields into a ChapterTocFrameSurrogate and encoding that
 * through the surrogate's serializer. getDescriptor reports the surrogate's descriptor, so the
 * reported shape matches what is written. Reading back is not supported.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.id3.ChapterTocFrame;
import com.bitmovin.player.api.metadata.id3.Id3Frame;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import app.surrogate.ChapterTocFrameSurrogate;
import app.surrogate.ShareMappings;

public final class ChapterTocFrameSerializer implements KSerializer {

    public static final SerialDescriptor descriptor;

    public static final ChapterTocFrameSerializer INSTANCE = new ChapterTocFrameSerializer();

    static {
        descriptor = ChapterTocFrameSurrogate.Companion.serializer().getDescriptor();
    }

    private ChapterTocFrameSerializer() {
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        ChapterTocFrame frame = (ChapterTocFrame) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(frame, "value");
        String str = frame.elementId;
        boolean z = frame.isRoot;
        boolean z2 = frame.isOrdered;
        String[] strArr = frame.children;
        int count = frame.subFrameCount;
        // The array length comes from subFrameCount, not from the size of subFrames. With a count
        // of 2, slots 0 and 1 are filled, each through an.l_2.A0 with that index and the result
        // passed to ci.c.o before it is stored.
        Id3Frame[] id3FrameArr = new Id3Frame[count];
        for (int index = 0; index < count; index++) {
            Id3Frame id3Frame = (Id3Frame) an.l_2.A0(index, frame.subFrames);
            ci.c.o(id3Frame);
            id3FrameArr[index] = id3Frame;
        }
        // subFrameCount goes into the surrogate next to the copied array, together with the
        // frame's elementId, root and ordered flags, children, id and type.
        ChapterTocFrameSurrogate chapterTocFrameSurrogate = new ChapterTocFrameSurrogate(str, z, z2, strArr, id3FrameArr, frame.subFrameCount, frame.id, frame.type);
        encoder.encodeSerializableValue(ChapterTocFrameSurrogate.Companion.serializer(), chapterTocFrameSurrogate);
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        // Never returns normally: it throws whatever ShareMappings.createRequest builds from the
        // decoder and this message.
        throw ShareMappings.createRequest(decoder, "decoder", "Deserializing ChapterTocFrame not implemented");
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
