/*
 * Handles the loaded event by reading the request's context and freeing its loader. It then stores
 * and relays the new ads manager, offers it to an optional app callback, and marks the ad item
 * loaded.
 */
package c3;

import com.bitmovin.player.api.advertising.AdsManagerAvailableCallback;
import com.bitmovin.player.core.ads.AdItemState;
import com.bitmovin.player.core.ads.AdState;
import com.bitmovin.player.core.ima.ImaAdsLoaderManager;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.impl.e0_2;

/**
 * The ads loader manager's listener of loaded ads managers: the request's loader is released, the
 * ads manager is stored for its ad item and handed to the item's event relay (and to the app's
 * callback, if one is set), and the item becomes loaded.
 */
public final class AdsLoadedCallback implements AdsLoader.AdsLoadedListener {
    public final ImaAdsLoaderManager manager;

    public AdsLoadedCallback(ImaAdsLoaderManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
        // The request's user context must be an AdRequestContext; any other type throws
        // ClassCastException here.
        AdRequestContext context = (AdRequestContext) event.getUserRequestContext();
        manager.releaseAdsLoader(context);
        AdItemState adItemState = context.adItemState;
        e0_2 adsManager = event.getAdsManager();
        manager.imaAdsManagerProvider.putLoader(adItemState, adsManager);
        manager.eventRelayProvider.registerAdsManager(adItemState.adItem, adsManager);
        AdsManagerAvailableCallback callback = manager.adConfig.imaConfig.onAdsManagerAvailable;
        if (callback != null) {
            callback.onAdsManagerAvailable(adsManager);
        }
        // The status is set last, so by the time the item reads as LOADED its manager is already
        // stored and relayed.
        adItemState.setStatus(AdState.LOADED);
    }
}
