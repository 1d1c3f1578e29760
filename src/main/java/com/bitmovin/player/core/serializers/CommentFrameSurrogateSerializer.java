/*
 * Reads and writes a CommentFrameSurrogate as a five-element structure of strings named language,
 * description, text, id and type, all marked required. serialize opens a structure, passes each
 * field with its index in descriptor order and closes it. deserialize opens a structure and reads
 * elements by whatever index the decoder reports until it signals the end. It then builds the
 * surrogate along with a bit mask of the indexes seen. The descriptor, the child serializer list
 * and both methods must stay aligned by index.
 */
package com.bitmovin.player.core.serializers;

import com.google.android.gms.internal.measurement.q4_2;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import app.surrogate.CommentFrameSurrogate;

public final class CommentFrameSurrogateSerializer implements GeneratedSerializer {
    public static final CommentFrameSurrogateSerializer INSTANCE = new CommentFrameSurrogateSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    private CommentFrameSurrogateSerializer() {}

    static {
        // INSTANCE is declared above this block, so Java's textual static initialization order
        // gives the descriptor a non-null serializer; the element count 5 must equal the number of
        // addElement calls below.
        PluginGeneratedSerialDescriptor f = new PluginGeneratedSerialDescriptor(
                "com.bitmovin.player.json.serializers.CommentFrameSurrogate",
                INSTANCE,
                5)
        ;
        // The false flag is addElement's optional argument, so every element here is required
        // rather than optional.
        f.addElement("language", false);
        f.addElement("description", false);
        f.addElement("text", false);
        f.addElement("id", false);
        f.addElement("type", false);
        descriptor = f;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() { return new KSerializer[0];}

    @Override
    public KSerializer[] childSerializers() {
        // One StringSerializer per element, in index order 0 to 4.
        return new KSerializer[] {
                StringSerializer.INSTANCE, StringSerializer.INSTANCE,
                StringSerializer.INSTANCE, StringSerializer.INSTANCE,
                StringSerializer.INSTANCE
        };
    }

    @Override
    public void serialize(Encoder valueWriter, Object o) {
        CommentFrameSurrogate commentFrameSurrogate = (CommentFrameSurrogate) o;
        ci.c.r(valueWriter, "encoder");
        ci.c.r(commentFrameSurrogate, "value");

        PluginGeneratedSerialDescriptor descriptor1 = descriptor;
        CompositeEncoder structureEncoder = valueWriter.beginStructure(descriptor1);
        q4_2 commentFrameSurrogateEncoder = q4_2.of(structureEncoder);
        // Indexes 0 to 4 here must match the addElement order; swapping two would write a value
        // under the wrong name.
        commentFrameSurrogateEncoder.F(descriptor1, 0, commentFrameSurrogate.language);
        commentFrameSurrogateEncoder.F(descriptor1, 1, commentFrameSurrogate.description);
        commentFrameSurrogateEncoder.F(descriptor1, 2, commentFrameSurrogate.text);
        commentFrameSurrogateEncoder.F(descriptor1, 3, commentFrameSurrogate.id);
        commentFrameSurrogateEncoder.F(descriptor1, 4, commentFrameSurrogate.type);
        structureEncoder.endStructure(descriptor1);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        ci.c.r(decoder, "decoder");

        PluginGeneratedSerialDescriptor descriptor1 = descriptor;
        CompositeDecoder commentFrameSurrogateDecoder = decoder.beginStructure(descriptor1);
        commentFrameSurrogateDecoder.decodeSequentially();

        String language = null;
        String description = null;
        String text = null;
        String id = null;
        String type = null;
        // i collects one bit per decoded index (1 shifted left by the index); for example, input
        // holding only language and text gives 1 | 4 = 5.
        int i = 0;
        boolean shouldBreak = true;

        while (shouldBreak) {
            int index = commentFrameSurrogateDecoder.decodeElementIndex(descriptor1);
            // -1 is CompositeDecoder.DECODE_DONE, the decoder's signal that no elements remain.
            if (index == -1) {
                shouldBreak = false;
            } else {
                switch (index) {
                    case 0:
                        language = commentFrameSurrogateDecoder.decodeStringElement(descriptor1, 0);
                        i |= 1;
                        break;

                    case 1:
                        description = commentFrameSurrogateDecoder.decodeStringElement(descriptor1, 1);
                        i |= 2;
                        break;

                    case 2:
                        text = commentFrameSurrogateDecoder.decodeStringElement(descriptor1, 2);
                        i |= 4;
                        break;

                    case 3:
                        id = commentFrameSurrogateDecoder.decodeStringElement(descriptor1, 3);
                        i |= 8;
                        break;

                    case 4:
                        type = commentFrameSurrogateDecoder.decodeStringElement(descriptor1, 4);
                        i |= 16;
                        break;

                    default:
                        // Any index outside 0..4 aborts decoding rather than being skipped.
                        throw new UnknownFieldException(index);
                }
            }
        }

        commentFrameSurrogateDecoder.endStructure(descriptor1);
        // Elements that never appeared are passed as null, together with the mask i recording
        // which ones did.
        return new CommentFrameSurrogate(i, language, description, text, id, type);
    }
}
