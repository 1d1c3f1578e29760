/*
 * Nineteen public final fields are set once in the constructor and read through the ImaAdData
 * getters. equals, hashCode and toString all work from the same values, in field order, so a new
 * field must be added to values() and toString to count. Any field but wrapperAdIds may be null,
 * and each is compared with its own equals.
 */
package com.bitmovin.player.core.ima;

import com.bitmovin.player.api.advertising.ima.ImaAdData;
import com.bitmovin.player.api.advertising.vast.AdPricing;
import com.bitmovin.player.api.advertising.vast.AdSurvey;
import com.bitmovin.player.api.advertising.vast.AdSystem;
import com.bitmovin.player.api.advertising.vast.Advertiser;
import com.bitmovin.player.api.advertising.vast.Creative;
import com.bitmovin.player.api.advertising.vast.MediaFileDeliveryType;

import java.util.Arrays;

/**
 * Immutable ad data of an IMA ad: the media file details and the VAST fields the IMA SDK reports.
 * Only wrapperAdIds is required (empty when the ad came through no wrapper); equality covers all
 * nineteen fields, the wrapper ids by content.
 */
public final class DefaultImaAdData implements ImaAdData {
    public final String mimeType;
    /**
     * ImaAdDataMapper sets this to null when the SDK reports a bitrate of zero or less, and leaves
     * minBitrate and maxBitrate null.
     */
    public final Integer bitrate;
    public final Integer minBitrate;
    public final Integer maxBitrate;
    public final String dealId;
    public final String traffickingParameters;
    public final String adTitle;
    public final AdSystem adSystem;
    /**
     * Stored as passed, not copied: writing into the array afterwards changes this object's equals
     * and hashCode.
     */
    public final String[] wrapperAdIds;
    public final String adDescription;
    public final Advertiser advertiser;
    public final String apiFramework;
    public final Creative creative;
    public final String mediaFileId;
    /**
     * Null when ImaAdDataMapper had no SourceConfig for the ad.
     */
    public final MediaFileDeliveryType delivery;
    public final String codec;
    public final Double minSuggestedDuration;
    public final AdPricing pricing;
    public final AdSurvey survey;

    /**
     * Parameter order is field order and must match the positional call in
     * ImaAdDataMapper.toAdData; swapping same-typed neighbours such as dealId and
     * traffickingParameters, both String, still compiles.
     */
    public DefaultImaAdData(String mimeType, Integer bitrate, Integer minBitrate, Integer maxBitrate, String dealId, String traffickingParameters, String adTitle, AdSystem adSystem, String[] wrapperAdIds, String adDescription, Advertiser advertiser, String apiFramework, Creative creative, String mediaFileId, MediaFileDeliveryType delivery, String codec, Double minSuggestedDuration, AdPricing pricing, AdSurvey survey) {
        ci.c.r(wrapperAdIds, "wrapperAdIds");
        this.mimeType = mimeType;
        this.bitrate = bitrate;
        this.minBitrate = minBitrate;
        this.maxBitrate = maxBitrate;
        this.dealId = dealId;
        this.traffickingParameters = traffickingParameters;
        this.adTitle = adTitle;
        this.adSystem = adSystem;
        this.wrapperAdIds = wrapperAdIds;
        this.adDescription = adDescription;
        this.advertiser = advertiser;
        this.apiFramework = apiFramework;
        this.creative = creative;
        this.mediaFileId = mediaFileId;
        this.delivery = delivery;
        this.codec = codec;
        this.minSuggestedDuration = minSuggestedDuration;
        this.pricing = pricing;
        this.survey = survey;
    }

    @Override public String getMimeType() { return mimeType; }
    @Override public Integer getBitrate() { return bitrate; }
    @Override public Integer getMinBitrate() { return minBitrate; }
    @Override public Integer getMaxBitrate() { return maxBitrate; }
    @Override public String getDealId() { return dealId; }
    @Override public String getTraffickingParameters() { return traffickingParameters; }
    @Override public String getAdTitle() { return adTitle; }
    @Override public AdSystem getAdSystem() { return adSystem; }
    /**
     * Returns the stored array itself, so writes through it alter this object.
     */
    @Override public String[] getWrapperAdIds() { return wrapperAdIds; }
    @Override public String getAdDescription() { return adDescription; }
    @Override public Advertiser getAdvertiser() { return advertiser; }
    @Override public String getApiFramework() { return apiFramework; }
    @Override public Creative getCreative() { return creative; }
    @Override public String getMediaFileId() { return mediaFileId; }
    @Override public MediaFileDeliveryType getDelivery() { return delivery; }
    @Override public String getCodec() { return codec; }
    @Override public Double getMinSuggestedDuration() { return minSuggestedDuration; }
    @Override public AdPricing getPricing() { return pricing; }
    @Override public AdSurvey getSurvey() { return survey; }

    /**
     * Example: two ads whose wrapperAdIds are separate arrays {"a", "b"} give equal lists here, so
     * the ads are equal and hash alike; raw arrays would compare by identity. Arrays.asList throws
     * NullPointerException on a null array, so equals and hashCode need wrapperAdIds set.
     */
    private Object[] values() {
        return new Object[]{mimeType, bitrate, minBitrate, maxBitrate, dealId, traffickingParameters, adTitle, adSystem, Arrays.asList(wrapperAdIds), adDescription, advertiser, apiFramework, creative, mediaFileId, delivery, codec, minSuggestedDuration, pricing, survey};
    }

    @Override
    public boolean equals(Object obj) {
        // The identity check short-circuits; instanceof is false for null, and since the class is
        // final no subclass can break symmetry. Arrays.equals then compares position by position.
        return this == obj || (obj instanceof DefaultImaAdData && Arrays.equals(values(), ((DefaultImaAdData) obj).values()));
    }

    @Override
    public int hashCode() {
        // Uses the same values() as equals, so equal objects always get equal hash codes.
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        // Arrays.toString prints the ids' contents, for example [a, b], instead of the array's
        // identity; null fields print as null.
        return "DefaultImaAdData(mimeType=" + mimeType + ", bitrate=" + bitrate + ", minBitrate=" + minBitrate + ", maxBitrate=" + maxBitrate + ", dealId=" + dealId + ", traffickingParameters=" + traffickingParameters + ", adTitle=" + adTitle + ", adSystem=" + adSystem + ", wrapperAdIds=" + Arrays.toString(wrapperAdIds) + ", adDescription=" + adDescription + ", advertiser=" + advertiser + ", apiFramework=" + apiFramework + ", creative=" + creative + ", mediaFileId=" + mediaFileId + ", delivery=" + delivery + ", codec=" + codec + ", minSuggestedDuration=" + minSuggestedDuration + ", pricing=" + pricing + ", survey=" + survey + ")";
    }
}
