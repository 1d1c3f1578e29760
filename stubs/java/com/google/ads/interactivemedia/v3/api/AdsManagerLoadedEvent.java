package com.google.ads.interactivemedia.v3.api;

import com.google.ads.interactivemedia.v3.impl.e0_2;

/**
 * Stand-in for the IMA SDK's ads-manager-loaded event (no registry serves the SDK): the ads
 * manager made for a request and the request's user context.
 */
public final class AdsManagerLoadedEvent {
    private final e0_2 adsManager;
    private final Object userRequestContext;

    public AdsManagerLoadedEvent(e0_2 adsManager, Object userRequestContext) {
        this.adsManager = adsManager;
        this.userRequestContext = userRequestContext;
    }

    public e0_2 getAdsManager() {
        return adsManager;
    }

    public Object getUserRequestContext() {
        return userRequestContext;
    }
}
