/*
 * Loads ads without any I/O. loadAd moves an item from LOADING to LOADED within one synchronized
 * call, giving it a DefaultAdConfig and an error listener tied to this loader.
 */
package com.bitmovin.player.core.ads2;

import app.ads.AdErrorListener;

import com.bitmovin.player.core.ads.AdItemState;
import com.bitmovin.player.core.ads.AdLoader;
import com.bitmovin.player.core.ads.AdState;
import com.bitmovin.player.core.advertising.DefaultAdConfig;

public final class AdLoaderImpl implements AdLoader {
    /**
     * Holds the listener last passed to setErrorListener; a later call replaces it.
     */
    public com.bitmovin.player.core.ads.AdErrorListener adBreak;

    @Override // com.bitmovin.player.core.ads.AdLoader
    public final void setErrorListener(com.bitmovin.player.core.ads.AdErrorListener adBreak) {
        this.adBreak = adBreak;
    }

    @Override // com.bitmovin.player.core.ads.AdLoader
    public final synchronized void loadAd(AdItemState adItem) {
        adItem.setStatus(AdState.LOADING);
        // The config takes the item's replaceContentDuration as is, including null.
        adItem.adConfig = new DefaultAdConfig(adItem.adItem.replaceContentDuration);
        // An error of the ad player while the item plays is reported to this loader's listener.
        AdErrorListener loadCallback = new AdErrorListener(this, adItem);
        adItem.addedAds.add(loadCallback);
        adItem.setStatus(AdState.LOADED);
    }

    @Override // com.bitmovin.player.core.ads.AdLoader
    public final void release() {
    }

    @Override // com.bitmovin.player.core.ads.AdLoader
    public final void cancel() {
    }
}
