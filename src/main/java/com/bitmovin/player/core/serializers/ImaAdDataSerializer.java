/*
 * Writes DefaultImaAdData by copying its nineteen ad fields into an AdDataSurrogate and encoding
 * that surrogate with the surrogate's own serializer. The descriptor comes from the same
 * serializer, so the shape it reports matches what is written. Only the write direction works,
 * because deserialize always throws.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.vast.AdPricing;
import com.bitmovin.player.api.advertising.vast.AdSurvey;
import com.bitmovin.player.api.advertising.vast.AdSystem;
import com.bitmovin.player.api.advertising.vast.Advertiser;
import com.bitmovin.player.api.advertising.vast.Creative;
import com.bitmovin.player.api.advertising.vast.MediaFileDeliveryType;
import com.bitmovin.player.core.ima.DefaultImaAdData;

import helpers.KotlinHelpers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.surrogate.AdDataSurrogate;
import app.surrogate.ShareMappings;

/**
 * A custom serializer for [DefaultImaAdData].
 */
public final class ImaAdDataSerializer implements KSerializer {
    /**
     * Single shared instance; the private constructor keeps other code from creating more.
     */
    public static final ImaAdDataSerializer INSTANCE = new ImaAdDataSerializer();

    public static final SerialDescriptor descriptor;

    static {
        // The surrogate serializer's descriptor is reused, so getDescriptor stays consistent with
        // the encoded form, and a field added to the surrogate shows up here without changing this
        // class.
        descriptor = AdDataSurrogate.Companion.serializer().getDescriptor();
    }

    private ImaAdDataSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DefaultImaAdData ima = (DefaultImaAdData) value;
        KotlinHelpers.checkNotNullParameter(encoder, "encoder");
        KotlinHelpers.checkNotNullParameter(ima, "value");

        Object companion = AdDataSurrogate.Companion;

        // Each value is read into a local and passed positionally, so this list must follow the
        // surrogate constructor's parameter order. Swapping two values of the same type, such as
        // two of the three bitrate Integers or two of the Strings, would still compile and put the
        // values in the wrong slots.
        String mimeType = ima.mimeType;
        Integer bitrate = ima.bitrate;
        Integer minBitrate = ima.minBitrate;
        Integer maxBitrate = ima.maxBitrate;
        String dealId = ima.dealId;
        String traffickingParameters = ima.traffickingParameters;
        String adTitle = ima.adTitle;
        AdSystem adSystem = ima.adSystem;
        String[] wrapperAdIds = ima.wrapperAdIds;
        String adDescription = ima.adDescription;
        Advertiser advertiser = ima.advertiser;
        String apiFramework = ima.apiFramework;
        Creative creative = ima.creative;
        String mediaFileId = ima.mediaFileId;
        MediaFileDeliveryType delivery = ima.delivery;
        String codec = ima.codec;
        Double minSuggestedDuration = ima.minSuggestedDuration;
        AdPricing pricing = ima.pricing;
        AdSurvey survey = ima.survey;

        AdDataSurrogate surrogateArg = new AdDataSurrogate(mimeType, bitrate, minBitrate, maxBitrate, dealId, traffickingParameters, adTitle, adSystem, wrapperAdIds, adDescription, advertiser, apiFramework, creative, mediaFileId, delivery, codec, minSuggestedDuration, pricing, survey);

        // Encoding is delegated to the surrogate serializer, so field names and layout come from
        // AdDataSurrogate.
        encoder.encodeSerializableValue(AdDataSurrogate.Companion.serializer(), surrogateArg);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Always throws the value ShareMappings.createRequest builds from the decoder and the
        // not-implemented message, so DefaultImaAdData can be written but never read back.
        throw ShareMappings.createRequest(decoder, "decoder", "Deserializing DefaultImaAdData not implemented");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
