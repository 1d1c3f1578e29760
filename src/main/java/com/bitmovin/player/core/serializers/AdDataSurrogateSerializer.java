/*
 * Maps AdDataSurrogate, a nineteen-element record of ad metadata such as mime type, bitrates,
 * titles, advertiser, creative, pricing and survey, to and from kotlinx.serialization structures.
 * The static descriptor fixes each element's name and index, and childSerializers, the decoding
 * switch and the sequence of encode calls all use the same indices, so all three must change
 * together. Elements that are not plain strings, ints or doubles get their serializer from the
 * AdDataSurrogate.serializers array at the same index. Decoding gathers values into locals plus a
 * presence bit mask and hands both to the AdDataSurrogate constructor; encoding writes all
 * nineteen elements in index order.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.vast.AdPricing;
import com.bitmovin.player.api.advertising.vast.AdSurvey;
import com.bitmovin.player.api.advertising.vast.AdSystem;
import com.bitmovin.player.api.advertising.vast.Advertiser;
import com.bitmovin.player.api.advertising.vast.Creative;
import com.bitmovin.player.api.advertising.vast.MediaFileDeliveryType;
import com.google.android.gms.internal.cast.o4_2;
import com.google.android.gms.internal.measurement.q4_2;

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
import app.surrogate.AdDataSurrogate;
import util.Checks;

public final class AdDataSurrogateSerializer implements GeneratedSerializer {
    /**
     * Singleton returned by AdDataSurrogateCompanion.serializer(); the static initializer assigns
     * it first and passes it to the descriptor constructor as the owning serializer.
     */
    public static final AdDataSurrogateSerializer Instance;

    public static final PluginGeneratedSerialDescriptor descriptor;

    /**
     * Returns an empty array because this serializer takes no type arguments.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() { return new KSerializer[0];
    }

    /**
     * Returns one serializer per element in descriptor order, nineteen in all. Index 8 is the only
     * entry not passed through o4_2.t, and it is also the only element decoded with
     * decodeSerializableElement instead of the nullable variant.
     */
    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] childSerializers = AdDataSurrogate.serializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{o4_2.t(stringSerializer), o4_2.t(intSerializer), o4_2.t(intSerializer), o4_2.t(intSerializer), o4_2.t(stringSerializer), o4_2.t(stringSerializer),
                o4_2.t(stringSerializer), o4_2.t(childSerializers[7]), childSerializers[8], o4_2.t(stringSerializer), o4_2.t(childSerializers[10]),
                o4_2.t(stringSerializer), o4_2.t(childSerializers[12]), o4_2.t(stringSerializer), o4_2.t(childSerializers[14]),
                o4_2.t(stringSerializer), o4_2.t(DoubleSerializer.INSTANCE), o4_2.t(childSerializers[17]), o4_2.t(childSerializers[18])};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Checks.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;

        CompositeDecoder value = decoder.beginStructure(serialDescriptor);
        // Only slots 7, 8, 10, 12, 14, 17 and 18 of this array are read below, each for the
        // element with the same index.
        KSerializer[] childSerializers = AdDataSurrogate.serializers;
        boolean loop = true;
        // Bit i is set when element i is read; for example, input holding only mimeType and
        // bitrate ends with 1 | 2 = 3. The mask keeps an absent element distinct from one decoded
        // as null, and it is passed as the first constructor argument.
        int newElem = 0;
        String maybeMimeType = null;
        Integer bitrate = null;
        Integer minBitrate = null;
        Integer maxBitrate = null;
        String dealId = null;
        String adTitle = null;
        String traffickingParameters = null;
        AdSystem adSystem = null;
        String[] wrapperAdIds = null;
        String adDescription = null;
        Advertiser advertiser = null;
        String apiFramework = null;
        Creative creative = null;
        String mediaFileIdentifier = null;
        MediaFileDeliveryType delivery = null;
        String codec = null;
        Double minSuggestedDuration = null;
        AdPricing pricing = null;
        AdSurvey survey = null;

        // The boolean returned here is not used, so every element, in whatever order it arrives,
        // goes through the index loop below.
        value.decodeSequentially();
        while (loop) {
            // Elements may arrive in any order; the switch dispatches on the descriptor index, not
            // on position in the input.
            int index = value.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1: // done
                    loop = false;
                    break;
                case 0:
                    // Passing the current value as the previous value lets a repeated key replace
                    // it, and the mask bit is set even when the decoded value is null.
                    maybeMimeType = (String) value.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE,  maybeMimeType);
                    newElem |= 1;
                    break;
                case 1:
                    Object thisBitrate = bitrate;
                    bitrate = (Integer) value.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE,  thisBitrate);
                    newElem |= 2;
                    break;
                case 2:
                    Object thisMinBitrate = minBitrate;
                    minBitrate = (Integer) value.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE,  thisMinBitrate);
                    newElem |= 4;
                    break;
                case 3:
                    Object thisMaxBitrate = maxBitrate;
                    maxBitrate = (Integer) value.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE,  thisMaxBitrate);
                    newElem |= 8;
                    break;
                case 4:
                    Object thisDealId = dealId;
                    dealId = (String) value.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE,  thisDealId);

                    newElem |= 16;
                    break;
                case 5:
                    Object thisTraffickingParameters = traffickingParameters;
                    traffickingParameters = (String) value.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE,  thisTraffickingParameters);

                    newElem |= 32;
                    break;
                case 6:
                    Object thisAdTitle = adTitle;
                    adTitle = (String) value.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE,  thisAdTitle);

                    newElem |= 64;
                    break;
                case 7:
                    Object thisAdSystem = adSystem;
                    // Non-primitive elements such as this one use the serializer stored at the
                    // same index of AdDataSurrogate.serializers.
                    adSystem = (AdSystem) value.decodeNullableSerializableElement(serialDescriptor, 7, childSerializers[7],  thisAdSystem);

                    newElem |= 128;
                    break;
                case 8:
                    Object thisWrapperAdIds = wrapperAdIds;
                    // Unlike the other eighteen elements, wrapperAdIds goes through
                    // decodeSerializableElement rather than the nullable variant, so how a null is
                    // handled is left to serializers[8].
                    wrapperAdIds = (String[]) value.decodeSerializableElement(serialDescriptor, 8, childSerializers[8], thisWrapperAdIds);


                    // Each case sets bit 1 << index, so index 8 gives 256 and the last one, index
                    // 18, gives 262144.
                    newElem |= 256;
                    break;
                case 9:
                    Object thisAdDescription = adDescription;
                    adDescription = (String) value.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE,  thisAdDescription);
                    newElem |= 512;
                    break;
                case 10:
                    Object thisAdvertiser = advertiser;
                    advertiser = (Advertiser) value.decodeNullableSerializableElement(serialDescriptor, 10, childSerializers[10],  thisAdvertiser);

                    newElem |= 1024;
                    break;
                case 11:
                    Object thisApiFramework = apiFramework;
                    apiFramework = (String) value.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE,  thisApiFramework);
                    newElem |= 2048;
                    break;
                case 12:
                    Object thisCreative = creative;
                    creative = (Creative) value.decodeNullableSerializableElement(serialDescriptor, 12, childSerializers[12],  thisCreative);
                    newElem |= 4096;
                    break;
                case 13:
                    Object thisMediaFileIdentifier = mediaFileIdentifier;
                    mediaFileIdentifier = (String) value.decodeNullableSerializableElement(serialDescriptor, 13, StringSerializer.INSTANCE,  thisMediaFileIdentifier);

                    newElem |= 8192;
                    break;
                case 14:
                    Object thisDelivery = delivery;
                    delivery = (MediaFileDeliveryType) value.decodeNullableSerializableElement(serialDescriptor, 14, childSerializers[14],  thisDelivery);

                    newElem |= 16384;
                    break;
                case 15:
                    Object thisCodec = codec;
                    codec = (String) value.decodeNullableSerializableElement(serialDescriptor, 15, StringSerializer.INSTANCE,  thisCodec);
                    newElem |= 32768;
                    break;
                case 16:
                    Object thisMinSuggestedDuration = minSuggestedDuration;
                    minSuggestedDuration = (Double) value.decodeNullableSerializableElement(serialDescriptor, 16, DoubleSerializer.INSTANCE,  thisMinSuggestedDuration);

                    newElem |= 65536;
                    break;
                case 17:
                    Object thisPricing = pricing;
                    pricing = (AdPricing) value.decodeNullableSerializableElement(serialDescriptor, 17, childSerializers[17],  thisPricing);
                    newElem |= 131072;
                    break;
                case 18:
                    Object thisSurvey = survey;
                    survey = (AdSurvey) value.decodeNullableSerializableElement(serialDescriptor, 18, childSerializers[18],  thisSurvey);

                    newElem |= 262144;
                    break;
                default:
                    // Indices outside 0..18 are not defined by this descriptor, so they abort
                    // decoding.
                    throw new UnknownFieldException(index);
            }
        }


        value.endStructure(serialDescriptor);
        // Arguments follow element index order, not local declaration order: dealId,
        // traffickingParameters and adTitle sit at indices 4, 5 and 6. Example: input holding only
        // adTitle gives newElem 64 and null for every other value.
        return new AdDataSurrogate(newElem,  maybeMimeType,  bitrate,  minBitrate,  maxBitrate,  dealId,  traffickingParameters,  adTitle,  adSystem,  wrapperAdIds,  adDescription,  advertiser,  apiFramework,  creative,  mediaFileIdentifier,  delivery,  codec,  minSuggestedDuration,  pricing,  survey);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    private AdDataSurrogateSerializer() {
    }

    @Override
    public final void serialize(Encoder writer, Object o) {
        // A wrong type fails at this cast; a null passes the cast and is then caught by the value
        // check.
        AdDataSurrogate instance = (AdDataSurrogate) o;
        Checks.checkNotNullParameter(writer, "encoder");
        Checks.checkNotNullParameter(instance, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = writer.beginStructure(serialDescriptor);
        AdDataSurrogateCompanion companion = AdDataSurrogate.Companion;

        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Each element is written in index order from 0 to 18 whether or not its value is null;
        // strings and ints use the shared primitive serializers.
        composite.encodeNullableSerializableElement(serialDescriptor, 0, stringSerializer,  instance.mimeType);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        composite.encodeNullableSerializableElement(serialDescriptor, 1, intSerializer,  instance.bitrate);
        composite.encodeNullableSerializableElement(serialDescriptor, 2, intSerializer,  instance.minBitrate);
        composite.encodeNullableSerializableElement(serialDescriptor, 3, intSerializer, instance.maxBitrate);
        composite.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, instance.dealId);
        composite.encodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, instance.traffickingParameters);
        composite.encodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, instance.adTitle);
        KSerializer[] serializers = AdDataSurrogate.serializers;
        composite.encodeNullableSerializableElement(serialDescriptor, 7, serializers[7], instance.adSystem);
        // Element 8 is written through q4_2.of(composite).E instead of
        // encodeNullableSerializableElement, with the same descriptor, index, serializer and value
        // arguments.
        q4_2.of(composite).E(serialDescriptor, 8, serializers[8], instance.wrapperAdIds);
        composite.encodeNullableSerializableElement(serialDescriptor, 9, stringSerializer, instance.adDescription);
        // Element 10, which the descriptor names advertiser, is taken from the field adService;
        // likewise index 13 mediaFileId comes from mediaFileId and index 15 codec from codecs.
        composite.encodeNullableSerializableElement(serialDescriptor, 10, serializers[10], instance.adService);
        composite.encodeNullableSerializableElement(serialDescriptor, 11, stringSerializer, instance.apiFramework);
        composite.encodeNullableSerializableElement(serialDescriptor, 12, serializers[12], instance.creative);
        composite.encodeNullableSerializableElement(serialDescriptor, 13, stringSerializer, instance.mediaFileId);
        composite.encodeNullableSerializableElement(serialDescriptor, 14, serializers[14], instance.delivery);
        composite.encodeNullableSerializableElement(serialDescriptor, 15, stringSerializer, instance.codecs);
        composite.encodeNullableSerializableElement(serialDescriptor, 16, DoubleSerializer.INSTANCE, instance.minSuggestedDuration);
        composite.encodeNullableSerializableElement(serialDescriptor, 17, serializers[17], instance.pricing);
        composite.encodeNullableSerializableElement(serialDescriptor, 18, serializers[18], instance.survey);
        composite.endStructure(serialDescriptor);
    }

    static {
        AdDataSurrogateSerializer serializer = new AdDataSurrogateSerializer();
        Instance = serializer;
        // The count 19 must equal the number of addElement calls below; false marks each element
        // as not optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.AdDataSurrogate", serializer, 19);
        // The order of these calls defines the indices that every switch case and encode call
        // relies on, from mimeType at 0 to survey at 18.
        serialDescriptor.addElement("mimeType", false);
        serialDescriptor.addElement("bitrate", false);
        serialDescriptor.addElement("minBitrate", false);
        serialDescriptor.addElement("maxBitrate", false);
        serialDescriptor.addElement("dealId", false);
        serialDescriptor.addElement("traffickingParameters", false);
        serialDescriptor.addElement("adTitle", false);
        serialDescriptor.addElement("adSystem", false);
        serialDescriptor.addElement("wrapperAdIds", false);
        serialDescriptor.addElement("adDescription", false);
        serialDescriptor.addElement("advertiser", false);
        serialDescriptor.addElement("apiFramework", false);
        serialDescriptor.addElement("creative", false);
        serialDescriptor.addElement("mediaFileId", false);
        serialDescriptor.addElement("delivery", false);
        serialDescriptor.addElement("codec", false);
        serialDescriptor.addElement("minSuggestedDuration", false);
        serialDescriptor.addElement("pricing", false);
        serialDescriptor.addElement("survey", false);
        descriptor = serialDescriptor;
    }
}
