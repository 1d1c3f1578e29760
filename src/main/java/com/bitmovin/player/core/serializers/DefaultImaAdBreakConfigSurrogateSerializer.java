/*
 * Serializer for DefaultImaAdBreakConfigSurrogate, with six elements in a fixed order:
 * replaceContentDuration, id, fallbackTags, position, skippableAfter and tag. childSerializers,
 * deserialize and serialize all address elements by these indices. The array element and the
 * single ad-tag element reuse the serializers held at slots 2 and 5 of the surrogate's own
 * childSerializers table. Deserialize records each index it receives as a bit in seen1 and passes
 * that mask to the surrogate constructor, instead of checking here for missing fields.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.AdTag;
import com.google.android.gms.internal.cast.o4_2;
import com.google.android.gms.internal.measurement.q4_2;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import app.surrogate.DefaultImaAdBreakConfigSurrogate;
import util.Checks;

public final class DefaultImaAdBreakConfigSurrogateSerializer implements GeneratedSerializer {
    public static final DefaultImaAdBreakConfigSurrogateSerializer INSTANCE = new DefaultImaAdBreakConfigSurrogateSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;
    static {
        // The descriptor is given INSTANCE as its serializer. INSTANCE is declared before this
        // static block, so it is already assigned when the block runs.
        final PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.DefaultImaAdBreakConfigSurrogate", INSTANCE, 6);
        builder.addElement("replaceContentDuration", false);
        builder.addElement("id", false);
        builder.addElement("fallbackTags", false);
        builder.addElement("position", false);
        builder.addElement("skippableAfter", false);
        builder.addElement("tag", false);
        descriptor = builder;
    }
    private DefaultImaAdBreakConfigSurrogateSerializer() {
        super();
    }
    @Override
    public final KSerializer[] childSerializers() {
        // Entries must follow descriptor indices 0 to 5. The two Double elements are passed
        // through o4_2.t, while id and position use the plain string serializer.
        return new KSerializer[]{o4_2.t(DoubleSerializer.INSTANCE), StringSerializer.INSTANCE, DefaultImaAdBreakConfigSurrogate.childSerializers[2], StringSerializer.INSTANCE, o4_2.t(DoubleSerializer.INSTANCE), DefaultImaAdBreakConfigSurrogate.childSerializers[5]};
    }
    @Override
    public final Object deserialize(final Decoder decoder) {
        Checks.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = DefaultImaAdBreakConfigSurrogateSerializer.descriptor;
        CompositeDecoder inputStream = decoder.beginStructure(descriptor);
        // Slots 2 and 5 supply the serializers for the fallbackTags array and for tag, the same
        // ones that childSerializers exposes.
        KSerializer[] $childSerializers = DefaultImaAdBreakConfigSurrogate.childSerializers;
        // Bit n is set when element n is read. With all six present the mask is 0x3F = 63; input
        // with only id and position gives 0x2 | 0x8 = 10.
        int seen1 = 0;
        int read = 1;
        inputStream.decodeSequentially();
        Double replaceContentDuration = null;
        String id = null;
        AdTag[] fallbackTags = null;
        String position = null;
        Double skippableAfter = null;
        AdTag tag = null;
        while (read != 0) {
            int index = inputStream.decodeElementIndex(descriptor);
            switch (index) {
                case -1: {
                    read = 0;
                    continue;
                }
                case 0: {
                    // The value already read is handed back in as the previous value for a
                    // repeated element. Indices 0 and 4 go through the nullable path, so a null
                    // Double is accepted.
                    replaceContentDuration = (Double) inputStream.decodeNullableSerializableElement(descriptor, 0, DoubleSerializer.INSTANCE, replaceContentDuration);
                    seen1 |= 0x1;
                    continue;
                }
                case 1: {
                    id = inputStream.decodeStringElement(descriptor, 1);
                    seen1 |= 0x2;
                    continue;
                }
                case 2: {
                    fallbackTags = (AdTag[]) inputStream.decodeSerializableElement(descriptor, 2, $childSerializers[2], fallbackTags);
                    seen1 |= 0x4;
                    continue;
                }
                case 3: {
                    position = inputStream.decodeStringElement(descriptor, 3);
                    seen1 |= 0x8;
                    continue;
                }
                case 4: {
                    skippableAfter = (Double) inputStream.decodeNullableSerializableElement(descriptor, 4, DoubleSerializer.INSTANCE, skippableAfter);
                    seen1 |= 0x10;
                    continue;
                }
                case 5: {
                    tag = (AdTag) inputStream.decodeSerializableElement(descriptor, 5, $childSerializers[5], tag);
                    seen1 |= 0x20;
                    continue;
                }
                default: {
                    // Any index outside 0 to 5 aborts decoding before endStructure is reached.
                    throw new UnknownFieldException(index);
                }
            }
        }
        inputStream.endStructure(descriptor);
        // seen1 is passed to the surrogate constructor together with the six values. Elements that
        // were never read remain null.
        return new DefaultImaAdBreakConfigSurrogate(seen1, replaceContentDuration, id, fallbackTags, position, skippableAfter, tag);
    }
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
    @Override
    public final void serialize(final Encoder encoder, final Object obj) {
        DefaultImaAdBreakConfigSurrogate value = (DefaultImaAdBreakConfigSurrogate) obj;
        Checks.checkNotNullParameter(encoder, "encoder");
        Checks.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor descriptor = DefaultImaAdBreakConfigSurrogateSerializer.descriptor;
        CompositeEncoder beginField = encoder.beginStructure(descriptor);
        DefaultImaAdBreakConfigSurrogateCompanion companion = DefaultImaAdBreakConfigSurrogate.Companion;
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        // The Double elements 0 and 4 are written through encodeNullableSerializableElement on the
        // raw encoder. The other elements go through the q4_2 wrapper over that same encoder.
        beginField.encodeNullableSerializableElement(descriptor, 0, doubleSerializer, value.replaceContentDuration);
        q4_2 composite = q4_2.of(beginField);
        composite.F(descriptor, 1, value.id);
        KSerializer[] childSerializers = DefaultImaAdBreakConfigSurrogate.childSerializers;
        // Uses the same slot-2 and slot-5 serializers as decoding, so the written and read forms
        // of the array and the tag match.
        composite.E(descriptor, 2, childSerializers[2], value.fallbackTags);
        composite.F(descriptor, 3, value.position);
        beginField.encodeNullableSerializableElement(descriptor, 4, doubleSerializer, value.skippableAfter);
        composite.E(descriptor, 5, childSerializers[5], value.tag);
        beginField.endStructure(descriptor);
    }
    @Override
    public final KSerializer[] typeParametersSerializers() { return new KSerializer[0];
        // the surrogate has no type parameters
    }
}
