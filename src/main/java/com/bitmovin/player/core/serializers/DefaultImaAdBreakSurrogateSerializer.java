/*
 * Converts a DefaultImaAdBreakSurrogate to and from a nine-element structure. The descriptor in
 * the static block fixes the element order: replaceContentDuration, id, scheduleTime,
 * fallbackTags, position, skippableAfter, tag, currentFallbackIndex and ads. serialize writes the
 * elements by index, while deserialize reads them in whatever order the decoder reports. It
 * records each index it sees in a bitmask and passes the bitmask to the surrogate constructor
 * along with the values. Serializers for the array, tag and list elements come from slots 3, 6 and
 * 8 of the surrogate's shared childSerializers, which must stay aligned with the descriptor
 * indices.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.AdTag;
import com.google.android.gms.internal.cast.o4_2;
import com.google.android.gms.internal.measurement.q4_2;

import app.surrogate.DefaultImaAdBreakSurrogate;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DefaultImaAdBreakSurrogateSerializer implements GeneratedSerializer {

    public static final DefaultImaAdBreakSurrogateSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    private DefaultImaAdBreakSurrogateSerializer() {
        // Empty private constructor
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        final DefaultImaAdBreakSurrogate value = (DefaultImaAdBreakSurrogate) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");

        final PluginGeneratedSerialDescriptor serialDesc = descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);

        SerialDescriptor desc = serialDesc;
        DefaultImaAdBreakSurrogateCompanion companion = DefaultImaAdBreakSurrogate.Companion;

        // Only slots 3, 6 and 8 of this array are read here; they supply the serializers for
        // fallbackTags, tag and ads.
        final KSerializer[] cachedSerializers = DefaultImaAdBreakSurrogate.childSerializers;

        // Element 0 is nullable, so a null replaceContentDuration is written as an explicit null
        // rather than skipped.
        beginStructure.encodeNullableSerializableElement(desc, 0, (KSerializer) DoubleSerializer.INSTANCE, value.replaceContentDuration);
        // The non-nullable elements and the ads list are written through this q4_2 object obtained
        // from the same CompositeEncoder, interleaved with direct calls for the nullable elements
        // so that every index goes out in descriptor order.
        q4_2 output = q4_2.of(beginStructure);
        // The breakId property is written under index 1, whose registered serial name is "id".
        output.F(desc, 1, value.breakId);
        output.y(desc, 2, value.scheduleTime);
        output.E(desc, 3, cachedSerializers[3], value.fallbackTags);
        output.F(desc, 4, value.position);
        beginStructure.encodeNullableSerializableElement(desc, 5, (KSerializer) DoubleSerializer.INSTANCE, value.skippableAfter);
        output.E(desc, 6, cachedSerializers[6], value.tag);
        beginStructure.encodeNullableSerializableElement(desc, 7, (KSerializer) IntSerializer.INSTANCE, value.currentFallbackIndex);

        // "ads" is written when defaults are encoded or the list is not empty
        boolean encodeDefaults = beginStructure.shouldEncodeElementDefault(desc, 8);
        // List equality compares contents, so any empty List counts as the default and is left out
        // when defaults are not encoded; a non-empty list is always written.
        final List ads = value.ads;
        if (encodeDefaults || !Intrinsics.areEqual(ads, new ArrayList<>())) {
            // ads is the only element registered as optional, so it is the only one that serialize
            // may leave out.
            output.E(desc, 8, cachedSerializers[8], ads);
        }
        beginStructure.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = DefaultImaAdBreakSurrogateSerializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        KSerializer[] cached_serializers = DefaultImaAdBreakSurrogate.childSerializers;
        beginStructure.decodeSequentially();
        Double replaceContentDuration = null;
        String breakId = null;
        // If index 2 never appears, scheduleTime stays at 0.0 and bit 0b100 stays clear.
        double scheduleTime = 0.0;
        AdTag[] fallbackTags = null;
        String position = null;
        Double skippableAfter = null;
        AdTag adTag = null;
        Integer index = null;
        List ads = null;
        // Bit i is set when element i is read. For example, input holding only id and ads gives
        // 0b10 | 0b100000000 = 258.
        int field_bitmask = 0;
        boolean reading = true;

        while (reading) {
            int elementIndex = beginStructure.decodeElementIndex(descriptor);
            switch (elementIndex) {
                case -1 -> reading = false;
                case 0 -> {
                    // The current local is passed as the old value, so a repeated element still
                    // goes through the same decode call with the value already read.
                    replaceContentDuration = (Double) beginStructure.decodeNullableSerializableElement(descriptor, 0, DoubleSerializer.INSTANCE, replaceContentDuration);
                    field_bitmask |= 0b1;
                }
                case 1 -> {
                    breakId = beginStructure.decodeStringElement(descriptor, 1);
                    field_bitmask |= 0b10;
                }
                case 2 -> {
                    scheduleTime = beginStructure.decodeDoubleElement(descriptor, 2);
                    field_bitmask |= 0b100;
                }
                case 3 -> {
                    fallbackTags = (AdTag[]) beginStructure.decodeSerializableElement(descriptor, 3, cached_serializers[3], fallbackTags);
                    field_bitmask |= 0b1000;
                }
                case 4 -> {
                    position = beginStructure.decodeStringElement(descriptor, 4);
                    field_bitmask |= 0b10000;
                }
                case 5 -> {
                    skippableAfter = (Double) beginStructure.decodeNullableSerializableElement(descriptor, 5, DoubleSerializer.INSTANCE, skippableAfter);
                    field_bitmask |= 0b100000;
                }
                case 6 -> {
                    adTag = (AdTag) beginStructure.decodeSerializableElement(descriptor, 6, cached_serializers[6], adTag);
                    field_bitmask |= 0b1000000;
                }
                case 7 -> {
                    index = (Integer) beginStructure.decodeNullableSerializableElement(descriptor, 7, IntSerializer.INSTANCE, index);
                    field_bitmask |= 0b10000000;
                }
                case 8 -> {
                    ads = (List) beginStructure.decodeSerializableElement(descriptor, 8, cached_serializers[8], ads);
                    field_bitmask |= 0b100000000;
                }
                // Any index outside 0..8 other than -1 aborts decoding.
                default -> throw new UnknownFieldException(elementIndex);
            }
        }

        beginStructure.endStructure(descriptor);
        // Values are passed in descriptor order after the bitmask, including any local still at
        // its initial null or 0.0 because its element was not read.
        return new DefaultImaAdBreakSurrogate(
                field_bitmask,
                replaceContentDuration,
                breakId,
                scheduleTime,
                fallbackTags,
                position,
                skippableAfter,
                adTag,
                index,
                ads
        );
    }

    @Override
    public KSerializer[] childSerializers() {
        // Positions in the returned array mirror descriptor indices 0..8. Slots 0, 5 and 7, the
        // elements encoded with encodeNullableSerializableElement, pass the Double and Int
        // serializers through o4_2.t. Slots 3, 6 and 8 reuse the surrogate's cached serializers.
        KSerializer[] cached_serializers = DefaultImaAdBreakSurrogate.childSerializers;
        KSerializer double_serializer = DoubleSerializer.INSTANCE;
        return new KSerializer[] {
                o4_2.t(double_serializer),
                StringSerializer.INSTANCE,
                double_serializer,
                cached_serializers[3],
                StringSerializer.INSTANCE,
                o4_2.t(double_serializer),
                cached_serializers[6],
                o4_2.t(IntSerializer.INSTANCE),
                cached_serializers[8]
        };
    }

    @Override
    public KSerializer[] typeParametersSerializers() { return new KSerializer[0];
        // Empty function
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        INSTANCE = new DefaultImaAdBreakSurrogateSerializer();
        // Nine elements are declared here, with INSTANCE as the generated serializer, and the
        // addElement calls below fix indices 0 to 8.
        PluginGeneratedSerialDescriptor super_init = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.DefaultImaAdBreakSurrogate", INSTANCE, 9);
        super_init.addElement("replaceContentDuration", false);
        super_init.addElement("id", false);
        super_init.addElement("scheduleTime", false);
        super_init.addElement("fallbackTags", false);
        super_init.addElement("position", false);
        super_init.addElement("skippableAfter", false);
        super_init.addElement("tag", false);
        super_init.addElement("currentFallbackIndex", false);
        // true marks ads as optional, which matches the default check in serialize; every other
        // element is registered with false.
        super_init.addElement("ads", true);
        descriptor = super_init;
    }
}
