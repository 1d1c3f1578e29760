package com.google.ads.interactivemedia.v3.api;

/** Stand-in for the IMA SDK's ads loader type (no registry serves the SDK): its loaded listener. */
public interface AdsLoader {
    /** Told when the SDK has made the ads manager of a request. */
    interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent event);
    }
}
