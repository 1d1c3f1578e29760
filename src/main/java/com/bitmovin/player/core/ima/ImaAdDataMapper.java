/*
 * Two stateless static functions turn an IMA SDK ad object, zzc, into player data: toAdData copies
 * its fields into a DefaultImaAdData, and clickThroughUrl reads its link without letting a failure
 * escape. The class cannot be instantiated.
 */
package com.bitmovin.player.core.ima;

import com.bitmovin.player.api.advertising.vast.AdSurvey;
import com.bitmovin.player.api.advertising.vast.AdSystem;
import com.bitmovin.player.api.advertising.vast.Advertiser;
import com.bitmovin.player.api.advertising.vast.Creative;
import com.bitmovin.player.api.advertising.vast.MediaFileDeliveryType;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.google.ads.interactivemedia.v3.impl.data.zzc;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The player's view of an ad the IMA SDK reports: its VAST data and its click-through URL.
 */
public final class ImaAdDataMapper {
    private ImaAdDataMapper() {
    }

    /**
     * The VAST fields the SDK gives for the ad; the ones it does not give (bitrate bounds, API
     * framework, media file id, codec, minimum duration, pricing) stay null. The delivery follows
     * the source the ad player loaded for the ad, if one is known.
     */
    public static DefaultImaAdData toAdData(zzc ad, SourceConfig sourceConfig) {
        // Each getter is read once, so the null check and the object built below see the same
        // value.
        String adSystem = ad.getAdSystem();
        String advertiser = ad.getAdvertiserName();
        String surveyUrl = ad.getSurveyUrl();
        // Stays null without a SourceConfig; Progressive maps to Progressive, and every other
        // source type maps to Streaming.
        MediaFileDeliveryType delivery = null;
        if (sourceConfig != null) {
            delivery = sourceConfig.type == SourceType.Progressive ? MediaFileDeliveryType.Progressive : MediaFileDeliveryType.Streaming;
        }
        // A bitrate of 0 or less means the SDK does not know it.
        Integer bitrate = ad.getVastMediaBitrate() > 0 ? ad.getVastMediaBitrate() : null;
        // A null from the SDK becomes an empty array, since DefaultImaAdData needs a non-null
        // array for equals and hashCode.
        String[] wrapperAdIds = ad.getAdWrapperIds() != null ? ad.getAdWrapperIds() : new String[0];
        // Arguments are positional and follow the constructor's field order. A Creative is always
        // built, even if both of its ids are null, while AdSystem, Advertiser and AdSurvey appear
        // only when their string is present.
        return new DefaultImaAdData(
                ad.getContentType(),
                bitrate,
                null,
                null,
                ad.getDealId(),
                ad.getTraffickingParameters(),
                ad.getTitle(),
                adSystem != null ? new AdSystem(adSystem, null) : null,
                wrapperAdIds,
                ad.getDescription(),
                advertiser != null ? new Advertiser(advertiser, null) : null,
                null,
                new Creative(ad.getCreativeId(), ad.getCreativeAdId(), null),
                null,
                delivery,
                null,
                null,
                null,
                surveyUrl != null ? new AdSurvey(surveyUrl, null) : null);
    }

    /**
     * The ad's click-through URL, null when it has none. A failure to read it is told to onWarning
     * and gives null, so the ad still starts.
     */
    public static String clickThroughUrl(zzc ad, Function1<? super String, Unit> onWarning) {
        try {
            String url = ad.getClickThruUrl();
            // An empty string counts as no URL: "" gives null.
            return url == null || url.isEmpty() ? null : url;
        } catch (RuntimeException e) {
            // If the exception has no message, the warning ends in "null".
            onWarning.invoke("Could not read the click-through URL of the ad: " + e.getMessage());
            return null;
        }
    }
}
