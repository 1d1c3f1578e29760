/*
 * Serializer for ChapterFrameSurrogate, a flat nine-element structure: chapterId, startTimeMs,
 * endTimeMs, startOffset, endOffset, subFrames, subFrameCount, id and type, at indices 0 to 8.
 * serialize writes all nine in index order. deserialize reads them in any order the decoder
 * reports, sets one mask bit per element seen, and passes that mask into the surrogate's
 * constructor instead of checking for completeness itself. The subFrames serializer is not chosen
 * here: serialize, deserialize and childSerializers all take slot 5 of
 * ChapterFrameSurrogate.childSerializers, so the three stay consistent.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.id3.Id3Frame;
import com.google.android.gms.internal.measurement.q4_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import app.surrogate.ChapterFrameSurrogate;

public final class ChapterFrameSurrogateSerializer implements GeneratedSerializer {

    /**
     * Declared above the static block, so it is already set when the block passes INSTANCE to the
     * descriptor constructor; moving it below would hand the descriptor a null serializer.
     */
    public static final ChapterFrameSurrogateSerializer INSTANCE = new ChapterFrameSurrogateSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The serial name sits under a json.serializers package rather than this class's package,
        // and it is the name written into the descriptor. The count of 9 matches the nine
        // addElement calls, so the elements get indices 0 to 8.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.ChapterFrameSurrogate", INSTANCE, 9);
        generatedDescriptor.addElement("chapterId", false);
        generatedDescriptor.addElement("startTimeMs", false);
        generatedDescriptor.addElement("endTimeMs", false);
        generatedDescriptor.addElement("startOffset", false);
        generatedDescriptor.addElement("endOffset", false);
        generatedDescriptor.addElement("subFrames", false);
        generatedDescriptor.addElement("subFrameCount", false);
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("type", false);
        descriptor = generatedDescriptor;
    }

    private ChapterFrameSurrogateSerializer() {
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        ChapterFrameSurrogate surrogate = (ChapterFrameSurrogate) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(surrogate, "value");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDesc);
        // Each field goes out with its descriptor index; the indices used here, the cases of the
        // switch in deserialize, and the order in childSerializers must all agree.
        q4_2 elementEncoder = q4_2.of(compositeEncoder);
        elementEncoder.F(serialDesc, 0, surrogate.chapterId);
        elementEncoder.C(1, surrogate.startTimeMs, serialDesc);
        elementEncoder.C(2, surrogate.endTimeMs, serialDesc);
        elementEncoder.D(serialDesc, 3, surrogate.startOffset);
        elementEncoder.D(serialDesc, 4, surrogate.endOffset);
        elementEncoder.E(serialDesc, 5, ChapterFrameSurrogate.childSerializers[5], surrogate.subFrames);
        elementEncoder.C(6, surrogate.subFrameCount, serialDesc);
        elementEncoder.F(serialDesc, 7, surrogate.id);
        elementEncoder.F(serialDesc, 8, surrogate.type);
        compositeEncoder.endStructure(serialDesc);
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        ci.c.r(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
        // Looked up once before the loop; only slot 5, for subFrames, is used.
        KSerializer[] serializers = ChapterFrameSurrogate.childSerializers;
        // The result of decodeSequentially is not used; every element is read through the index
        // loop.
        compositeDecoder.decodeSequentially();
        String chapterId = null;
        long startOffset = 0;
        long endOffset = 0;
        Id3Frame[] subFrames = null;
        String id = null;
        String type = null;
        int subFrameCount = 0;
        int startTimeMs = 0;
        int endTimeMs = 0;
        // Bit n marks element n as read, from 1 for chapterId up to 256 for type; all nine present
        // give 511.
        int mask = 0;
        int decoding = 1;
        while (decoding != 0) {
            int index = compositeDecoder.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    decoding = 0;
                    break;
                case 0:
                    chapterId = compositeDecoder.decodeStringElement(serialDesc, 0);
                    mask |= 1;
                    break;
                case 1:
                    startTimeMs = compositeDecoder.decodeIntElement(serialDesc, 1);
                    mask |= 2;
                    break;
                case 2:
                    endTimeMs = compositeDecoder.decodeIntElement(serialDesc, 2);
                    mask |= 4;
                    break;
                case 3:
                    startOffset = compositeDecoder.decodeLongElement(serialDesc, 3);
                    mask |= 8;
                    break;
                case 4:
                    endOffset = compositeDecoder.decodeLongElement(serialDesc, 4);
                    mask |= 16;
                    break;
                case 5:
                    // The sub-frames decoded so far are passed as the previous value, so a
                    // repeated index 5 keeps the later read.
                    subFrames = (Id3Frame[]) compositeDecoder.decodeSerializableElement(serialDesc, 5, serializers[5], subFrames);
                    mask |= 32;
                    break;
                case 6:
                    subFrameCount = compositeDecoder.decodeIntElement(serialDesc, 6);
                    mask |= 64;
                    break;
                case 7:
                    id = compositeDecoder.decodeStringElement(serialDesc, 7);
                    mask |= 128;
                    break;
                case 8:
                    type = compositeDecoder.decodeStringElement(serialDesc, 8);
                    mask |= 256;
                    break;
                default:
                    // Any index outside -1 and 0 to 8 throws UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDesc);
        // No completeness check happens here; the mask goes to the surrogate constructor as its
        // first argument. Example: input with only chapterId and id gives mask 1|128 = 129, and
        // the other fields are left at null or 0.
        return new ChapterFrameSurrogate(mask, chapterId, startTimeMs, endTimeMs, startOffset, endOffset, subFrames, subFrameCount, id, type);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        KSerializer[] kSerializers = ChapterFrameSurrogate.childSerializers;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, intSerializer, intSerializer, LongSerializer.INSTANCE, LongSerializer.INSTANCE, kSerializers[5], intSerializer, stringSerializer, stringSerializer};
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() { return new KSerializer[0];
    }
}
