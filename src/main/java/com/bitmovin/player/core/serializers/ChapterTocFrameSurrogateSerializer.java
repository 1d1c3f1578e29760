/*
 * Maps ChapterTocFrameSurrogate to and from an eight-element structure: elementId, isRoot,
 * isOrdered, children, subFrames, subFrameCount, id and type, at indexes 0 to 7 in that order.
 * childSerializers supplies one serializer per index and takes the array and sub-frame serializers
 * at indexes 3 and 4 from ChapterTocFrameSurrogate.childSerializers; deserialize and serialize use
 * the same array for those two elements. deserialize collects whichever elements appear into
 * locals plus a bitmask of seen indexes, then passes both to the surrogate constructor. serialize
 * writes every element unconditionally in index order.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.id3.Id3Frame;
import com.google.android.gms.internal.measurement.q4_2;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.BooleanSerializer;
import app.serialization.FormField;
import app.serialization.FormOptions;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import app.surrogate.ChapterTocFrameSurrogate;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import io.ValueReader;
import io.ValueWriter;

import ci.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

public final class ChapterTocFrameSurrogateSerializer implements FormOptions {
    public static final ChapterTocFrameSurrogateSerializer INSTANCE = new ChapterTocFrameSurrogateSerializer();
    public static final FormField descriptor;

    static {
        // INSTANCE is passed in here. Its field initializer runs first because it is declared
        // above the static block, so it is non-null at this point. The count 8 matches the eight
        // addElement calls that follow.
        FormField entry = new FormField("com.bitmovin.player.json.serializers.ChapterTocFrameSurrogate", INSTANCE, 8);
        // Every element is added with false, and the addElement order is what gives each name its
        // index in the switch statements below.
        entry.addElement("elementId", false);
        entry.addElement("isRoot", false);
        entry.addElement("isOrdered", false);
        entry.addElement("children", false);
        entry.addElement("subFrames", false);
        entry.addElement("subFrameCount", false);
        entry.addElement("id", false);
        entry.addElement("type", false);
        descriptor = entry;
    }

    private ChapterTocFrameSurrogateSerializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer serializer = BooleanSerializer.INSTANCE;
        KSerializer[] childSerializers = ChapterTocFrameSurrogate.childSerializers;
        return new KSerializer[]{stringSerializer, serializer, serializer, childSerializers[3], childSerializers[4], IntSerializer.INSTANCE, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        FormField serialDesc = descriptor;
        ValueReader receiverDecode = decoder.beginStructure(serialDesc);
        KSerializer[] childSerializers = ChapterTocFrameSurrogate.childSerializers;
        receiverDecode.reset();
        // Each index i that is read sets bit 1 << i, so input with all eight elements gives 255.
        // For example, input with only elementId and type yields 1 | 128 = 129.
        int bitMask0 = 0;
        String[] children = null;
        String id = null;
        String type = null;
        int subFrameCount = 0;
        Id3Frame[] subFrames = null;
        boolean isOrdered = false;
        boolean isRoot = false;
        String elementId = null;
        boolean input = true;
        while (input) {
            // -1 ends the loop. Any index outside 0..7 raises UnknownFieldException rather than
            // being skipped.
            int inputCode = receiverDecode.readCount(serialDesc);
            switch (inputCode) {
                case -1:
                    input = false;
                    break;
                case 0:
                    bitMask0 |= 1;
                    elementId = receiverDecode.readString(serialDesc, 0);
                    break;
                case 1:
                    isRoot = receiverDecode.readBoolean(serialDesc, 1);
                    bitMask0 |= 2;
                    break;
                case 2:
                    bitMask0 |= 4;
                    isOrdered = receiverDecode.readBoolean(serialDesc, 2);
                    break;
                case 3:
                    // The current children value is passed along with the read, and the cast
                    // relies on childSerializers[3] producing a String array.
                    children = (String[]) receiverDecode.readValue(serialDesc, 3, childSerializers[3], children);
                    bitMask0 |= 8;
                    break;
                case 4:
                    bitMask0 |= 16;
                    subFrames = (Id3Frame[]) receiverDecode.readValue(serialDesc, 4, childSerializers[4], subFrames);
                    break;
                case 5:
                    bitMask0 |= 32;
                    // subFrameCount is read as an int and kept independently of subFrames; this
                    // method does not compare it with the array length.
                    subFrameCount = receiverDecode.readIndex(serialDesc, 5);
                    break;
                case 6:
                    bitMask0 |= 64;
                    id = receiverDecode.readString(serialDesc, 6);
                    break;
                case 7:
                    bitMask0 |= 128;
                    type = receiverDecode.readString(serialDesc, 7);
                    break;
                default:
                    throw new UnknownFieldException(inputCode);
            }
        }
        receiverDecode.skip(serialDesc);
        // This method performs no missing-field check. bitMask0 goes first so that the surrogate
        // constructor receives which elements were read; absent ones arrive as null, false or 0.
        return new ChapterTocFrameSurrogate(bitMask0, elementId, isRoot, isOrdered, children, subFrames, subFrameCount, id, type);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void typeParametersSerializers() {
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ChapterTocFrameSurrogate value = (ChapterTocFrameSurrogate) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        FormField serialDesc = descriptor;
        // The writer returned by beginField is passed to skipField with the same descriptor after
        // index 7 has been written.
        ValueWriter output = encoder.beginField(descriptor);
        String elementId = value.elementId;
        q4_2 qEnc = q4_2.of(output);
        qEnc.F(serialDesc, 0, elementId);
        boolean isRoot = value.isRoot;
        qEnc.x(serialDesc, 1, isRoot);
        boolean isOrdered = value.isOrdered;
        qEnc.x(serialDesc, 2, isOrdered);
        KSerializer[] childSerializers = ChapterTocFrameSurrogate.childSerializers;
        // Indexes 3 and 4 use the same childSerializers entries that deserialize reads them with,
        // which keeps the two directions matched.
        qEnc.E(serialDesc, 3, childSerializers[3], value.children);
        qEnc.E(serialDesc, 4, childSerializers[4], value.subFrames);
        int subFrameCount = value.subFrameCount;
        // Unlike the neighbouring calls, this call takes the index first and the descriptor last.
        qEnc.C(5, subFrameCount, serialDesc);
        String id = value.id;
        qEnc.F(serialDesc, 6, id);
        String type = value.type;
        qEnc.F(serialDesc, 7, type);
        output.skipField(descriptor);
    }
}
