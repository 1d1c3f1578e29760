/*
 * Converts a DefaultOverlayAdSurrogate to and from a seven-element structure: width, height,
 * isLinear, id, mediaFileUrl, clickThroughUrl and data, at indices 0 through 6. The static
 * descriptor fixes those indices, and serialize, deserialize and childSerializers must all keep
 * the same order. Decoding reads elements in whatever order the decoder yields them and sets one
 * bit per field it reads. The data element uses the serializer held in
 * DefaultOverlayAdSurrogate.serializers[6] in all three methods.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.AdData;
import com.google.android.gms.internal.cast.o4_2;
import com.google.android.gms.internal.measurement.q4_2;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import runtime.Preconditions;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import app.surrogate.DefaultOverlayAdSurrogate;

public final class DefaultOverlayAdSurrogateSerializer implements GeneratedSerializer {
    public static final DefaultOverlayAdSurrogateSerializer INSTANCE = new DefaultOverlayAdSurrogateSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The count 7 must equal the number of addElement calls that follow; adding a field means
        // raising this count and extending every switch and array below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.DefaultOverlayAdSurrogate", INSTANCE, 7);
        serialDescriptor.addElement("width", false);
        serialDescriptor.addElement("height", false);
        serialDescriptor.addElement("isLinear", false);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("mediaFileUrl", false);
        serialDescriptor.addElement("clickThroughUrl", false);
        // All seven elements are marked non-optional, so none of them is treated as having a
        // default.
        serialDescriptor.addElement("data", false);
        descriptor = serialDescriptor;
    }

    private DefaultOverlayAdSurrogateSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DefaultOverlayAdSurrogate value = (DefaultOverlayAdSurrogate) obj;
        Preconditions.checkNotNullParameter(encoder, "encoder");
        Preconditions.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor descriptor = DefaultOverlayAdSurrogateSerializer.descriptor;
        CompositeEncoder structure = encoder.beginStructure(descriptor);
        q4_2 elementEncoder = q4_2.of(structure);
        elementEncoder.C(0, value.width, descriptor);
        elementEncoder.C(1, value.height, descriptor);
        elementEncoder.x(descriptor, 2, value.isLinear);
        // The three string fields share StringSerializer.INSTANCE; index 6 instead uses the
        // surrogate's own serializer table.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        elementEncoder.i(descriptor, 3, stringSerializer, value.id);
        elementEncoder.i(descriptor, 4, stringSerializer, value.mediaFileUrl);
        elementEncoder.i(descriptor, 5, stringSerializer, value.clickThroughUrl);
        elementEncoder.i(descriptor, 6, DefaultOverlayAdSurrogate.serializers[6], value.data);
        structure.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Preconditions.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = DefaultOverlayAdSurrogateSerializer.descriptor;
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        // Read once before the loop; entry 6 is the serializer for the AdData element, the same
        // one serialize uses for index 6.
        KSerializer[] serializers = DefaultOverlayAdSurrogate.serializers;
        structure.decodeSequentially();
        // These locals start at null, 0 and false; a field absent from the input keeps that value,
        // and its bit in seenFields stays clear.
        String id = null;
        String mediaFileUrl = null;
        String clickThroughUrl = null;
        AdData adData = null;
        int more = 1;
        // Bit n is set when element n is read. For example, input with only width and data gives 1
        // | 64 = 65, and the constructor receives that full mask.
        int seenFields = 0;
        int width = 0;
        int height = 0;
        boolean isLinear = false;
        while (more != 0) {
            int index = structure.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    more = 0;
                    break;
                case 0:
                    width = structure.decodeIntElement(descriptor, 0);
                    seenFields |= 1;
                    break;
                case 1:
                    height = structure.decodeIntElement(descriptor, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    isLinear = structure.decodeBooleanElement(descriptor, 2);
                    seenFields |= 4;
                    break;
                case 3:
                    // The current id is passed as the previous value, so if index 3 appears again
                    // the decoder has the earlier id available.
                    id = (String) structure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, id);
                    seenFields |= 8;
                    break;
                case 4:
                    mediaFileUrl = (String) structure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, mediaFileUrl);
                    seenFields |= 16;
                    break;
                case 5:
                    clickThroughUrl = (String) structure.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, clickThroughUrl);
                    seenFields |= 32;
                    break;
                case 6:
                    adData = (AdData) structure.decodeNullableSerializableElement(descriptor, 6, serializers[6], adData);
                    seenFields |= 64;
                    break;
                default:
                    // Indices outside 0..6, other than the -1 end marker, abort decoding.
                    throw new UnknownFieldException(index);
            }
        }
        structure.endStructure(descriptor);
        // The mask goes first, followed by the seven fields in descriptor order.
        return new DefaultOverlayAdSurrogate(seenFields, width, height, isLinear, id, mediaFileUrl, clickThroughUrl, adData);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = DefaultOverlayAdSurrogate.serializers;
        // Array positions are element indices; width and height share IntSerializer at positions 0
        // and 1.
        KSerializer[] children = new KSerializer[7];
        children[1] = children[0] = IntSerializer.INSTANCE;
        children[2] = BooleanSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // the string fields and the ad data are nullable
        children[3] = o4_2.t(stringSerializer);
        children[4] = o4_2.t(stringSerializer);
        children[5] = o4_2.t(stringSerializer);
        children[6] = o4_2.t(serializers[6]);
        return children;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() { return new KSerializer[0];
    }
}
