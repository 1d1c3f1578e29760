/*
 * Converts DefaultLinearAdSurrogate, a nine-element description of a linear ad (size, linearity,
 * id, media and click-through URLs, ad data, duration and skip offset), to and from
 * kotlinx.serialization structures. The descriptor built in the static initializer fixes each
 * element's index, and childSerializers, the decoding switch and serialize all rely on those
 * indices. Width, height, isLinear and duration are primitives; the other five elements are
 * nullable. Decoding gathers values and a presence mask for the DefaultLinearAdSurrogate
 * constructor, and encoding writes all nine elements in index order.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.AdData;
import com.google.android.gms.internal.cast.o4_2;
import com.google.android.gms.internal.measurement.q4_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import app.surrogate.DefaultLinearAdSurrogate;
import util.Checks;

public final class DefaultLinearAdSurrogateSerializer implements GeneratedSerializer {
    public static final DefaultLinearAdSurrogateSerializer Instance;

    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] typeParametersSerializers() { return new KSerializer[0];
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Only slot 6 of the surrogate's array is used here, for the ad data element.
        KSerializer[] childSerializers = DefaultLinearAdSurrogate.childSerializers;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Entries 0, 1, 2 and 7 are primitive serializers used as they are; the five nullable
        // elements pass through o4_2.t.
        return new KSerializer[]{intSerializer,
                intSerializer,
                BooleanSerializer.INSTANCE,
                o4_2.t(stringSerializer),
                o4_2.t(stringSerializer),
                o4_2.t(stringSerializer),
                o4_2.t(childSerializers[6]),
                DoubleSerializer.INSTANCE,
                o4_2.t(DoubleSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Checks.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder value = decoder.beginStructure(descriptor2);
        KSerializer[] childSerializers = DefaultLinearAdSurrogate.childSerializers;
        value.decodeSequentially();
        boolean loop = true;
        // Bit i marks element i as read; for example, width, height and duration give 1 + 2 + 128
        // = 131. Unread primitives keep 0, 0.0 or false, so only the mask tells them apart from
        // decoded zeros.
        int newElem = 0;
        int width = 0;

        int height = 0;
        boolean isLinear = false;

        String mediaFileUrl;
        String clickThroughUrl;
        String adId;

        Double skippableAfter = null;

        double duration02 = 0.0d;
        AdData adData = null;

        mediaFileUrl = null;
        clickThroughUrl = null;
        adId = null;

        while (loop) {
            int key = value.decodeElementIndex(descriptor2);
            switch (key) {
                case -1: // done
                    loop = false;
                    break;
                case 0:
                    // Primitive elements use the typed decode calls, which take no previous value;
                    // a repeated key simply overwrites.
                    width = value.decodeIntElement(descriptor2, 0);
                    newElem |= 1;
                    break;
                case 1:
                    height = value.decodeIntElement(descriptor2, 1);
                    newElem |= 2;
                    break;
                case 2:
                    isLinear = value.decodeBooleanElement(descriptor2, 2);
                    newElem |= 4;
                    break;
                case 3:
                    // Element 3 is named id in the descriptor and is held in adId.
                    adId = (String) value.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE,  adId);
                    newElem |= 8;
                    break;
                case 4:
                    mediaFileUrl = (String) value.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, mediaFileUrl);
                    newElem |= 16;
                    break;
                case 5:
                    clickThroughUrl = (String) value.decodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE,  clickThroughUrl);
                    newElem |= 32;
                    break;
                case 6:
                    // The ad data element is decoded with the serializer from slot 6 of
                    // DefaultLinearAdSurrogate.childSerializers, the same one used when encoding.
                    adData = (AdData) value.decodeNullableSerializableElement(descriptor2, 6, childSerializers[6],  adData);
                    newElem |= 64;
                    break;
                case 7:
                    duration02 = value.decodeDoubleElement(descriptor2, 7);
                    newElem |= 128;
                    break;
                case 8:
                    skippableAfter = (Double) value.decodeNullableSerializableElement(descriptor2, 8, DoubleSerializer.INSTANCE,  skippableAfter);
                    newElem |= 256;
                    break;
                default:
                    // Any index past 8 is not in the descriptor and aborts decoding.
                    throw new UnknownFieldException(key);
            }
        }

        value.endStructure(descriptor2);
        // Arguments run mask, then width, height, isLinear, adId, mediaFileUrl, clickThroughUrl,
        // adData, duration and skippableAfter, which is element index order 0 to 8.
        return new DefaultLinearAdSurrogate(newElem,   width,   height,   isLinear,   adId,   mediaFileUrl,   clickThroughUrl,   adData, duration02,   skippableAfter);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    private DefaultLinearAdSurrogateSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        DefaultLinearAdSurrogate value = (DefaultLinearAdSurrogate) o;
        Checks.checkNotNullParameter(encoder, "encoder");
        Checks.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor field = descriptor;
        CompositeEncoder composite = encoder.beginStructure(field);
        // Argument order differs between these calls: C takes index, value, descriptor, while x
        // and y take descriptor, index, value.
        q4_2 elementEncoder = q4_2.of(composite);
        elementEncoder.C(0, value.width, field);
        elementEncoder.C(1, value.height, field);
        elementEncoder.x(field, 2,  value.isLinear);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        elementEncoder.encodeNullableSerializableElement(field, 3, stringSerializer, value.adId);
        elementEncoder.encodeNullableSerializableElement(field, 4, stringSerializer, value.mediaFileUrl);
        elementEncoder.encodeNullableSerializableElement(field, 5, stringSerializer, value.clickThroughUrl);
        // value.data fills the element named data at index 6.
        elementEncoder.encodeNullableSerializableElement(field, 6, DefaultLinearAdSurrogate.childSerializers[6], value.data);
        elementEncoder.y(field, 7,  value.duration);
        // skippableAfter is written even when null, so none of the nine elements is left out.
        elementEncoder.encodeNullableSerializableElement(field, 8, DoubleSerializer.INSTANCE, value.skippableAfter);
        composite.endStructure(field);
    }

    static {
        DefaultLinearAdSurrogateSerializer serializer = new DefaultLinearAdSurrogateSerializer();
        Instance = serializer;
        // The count 9 must equal the number of addElement calls below; every element is marked not
        // optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.DefaultLinearAdSurrogate", serializer, 9);
        serialDescriptor.addElement("width", false);
        serialDescriptor.addElement("height", false);
        serialDescriptor.addElement("isLinear", false);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("mediaFileUrl", false);
        serialDescriptor.addElement("clickThroughUrl", false);
        serialDescriptor.addElement("data", false);
        serialDescriptor.addElement("duration", false);
        serialDescriptor.addElement("skippableAfter", false);
        descriptor = serialDescriptor;
    }
}
