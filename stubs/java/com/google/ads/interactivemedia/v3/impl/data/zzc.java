package com.google.ads.interactivemedia.v3.impl.data;

import java.util.Set;

/**
 * Stand-in for the IMA SDK's ad under its release-build name (no registry serves the SDK): what
 * the SDK reports of the ad with its ad events. The release-build accessors: a() id, u()/t() width
 * and height of a linear ad, v()/k() width and height of an overlay ad, j() duration and l() skip
 * offset in seconds (-1 when not skippable), w() linear, x() whether its UI is disabled, p() the UI
 * elements it shows; the VAST fields under the SDK's public names. The stand-in SDK serves no ads,
 * so it makes none.
 */
public class zzc {
    public String adId;
    public int width;
    public int height;
    public int vastMediaWidth;
    public int vastMediaHeight;
    public double duration;
    public double skipTimeOffset = -1.0;
    public boolean linear;
    public boolean uiDisabled;
    public Set<zzcc> uiElements;
    public String contentType;
    public int vastMediaBitrate;
    public String dealId;
    public String traffickingParameters;
    public String title;
    public String adSystem;
    public String[] adWrapperIds = new String[0];
    public String description;
    public String advertiserName;
    public String creativeId;
    public String creativeAdId;
    public String surveyUrl;
    public String clickThruUrl;

    public String a() { return adId; }
    public int u() { return width; }
    public int t() { return height; }
    public int v() { return vastMediaWidth; }
    public int k() { return vastMediaHeight; }
    public double j() { return duration; }
    public double l() { return skipTimeOffset; }
    public boolean w() { return linear; }
    public boolean x() { return uiDisabled; }
    public Set<zzcc> p() { return uiElements; }

    public String getContentType() { return contentType; }
    public int getVastMediaBitrate() { return vastMediaBitrate; }
    public String getDealId() { return dealId; }
    public String getTraffickingParameters() { return traffickingParameters; }
    public String getTitle() { return title; }
    public String getAdSystem() { return adSystem; }
    public String[] getAdWrapperIds() { return adWrapperIds; }
    public String getDescription() { return description; }
    public String getAdvertiserName() { return advertiserName; }
    public String getCreativeId() { return creativeId; }
    public String getCreativeAdId() { return creativeAdId; }
    public String getSurveyUrl() { return surveyUrl; }
    public String getClickThruUrl() { return clickThruUrl; }
}
