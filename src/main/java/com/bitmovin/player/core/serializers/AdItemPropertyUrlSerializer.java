/*
 * Writes and reads an AdItemPropertyUrl as a structure with one element, url, at index 0. The
 * descriptor built in the static block fixes the serial name and the element index, and both
 * serialize and deserialize use it. deserialize loops over element indices until the decoder
 * signals the end. It records which fields it read in a bit mask and passes that mask, together
 * with url, to the AdItemPropertyUrl constructor.
 */
package com.bitmovin.player.core.serializers;

import com.google.android.gms.internal.measurement.q4_2;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import runtime.Preconditions;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import app.surrogate.AdItemPropertyUrl;

public final class AdItemPropertyUrlSerializer implements GeneratedSerializer {
    public static final AdItemPropertyUrlSerializer INSTANCE = new AdItemPropertyUrlSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element count of 1 must match the single addElement call below; INSTANCE is passed
        // as the generated serializer for this descriptor.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.AdItemPropertyUrl", INSTANCE, 1);
        // false marks url as not optional, so it has no default to fall back on.
        serialDescriptor.addElement("url", false);
        descriptor = serialDescriptor;
    }

    private AdItemPropertyUrlSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AdItemPropertyUrl value = (AdItemPropertyUrl) obj;
        Preconditions.checkNotNullParameter(encoder, "encoder");
        Preconditions.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor descriptor = AdItemPropertyUrlSerializer.descriptor;
        CompositeEncoder structure = encoder.beginStructure(descriptor);
        q4_2.of(structure).F(descriptor, 0, value.url);
        structure.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Preconditions.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = AdItemPropertyUrlSerializer.descriptor;
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        structure.decodeSequentially();
        // more stays 1 until decodeElementIndex returns -1, the decoder's end-of-structure index,
        // which ends the loop.
        int more = 1;
        String url = null;
        int seenFields = 0;
        while (more != 0) {
            int index = structure.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    more = 0;
                    break;
                case 0:
                    url = structure.decodeStringElement(descriptor, 0);
                    // Bit 0 records that url was read; when the bit stays clear, url is still null
                    // as it goes to the constructor.
                    seenFields |= 1;
                    break;
                default:
                    // Any index other than 0 or -1 is rejected rather than skipped.
                    throw new UnknownFieldException(index);
            }
        }
        structure.endStructure(descriptor);
        return new AdItemPropertyUrl(seenFields, url);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // There is one child serializer per element, in descriptor order; index 0 is the plain
        // string serializer for url.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() { return new KSerializer[0];
    }
}
