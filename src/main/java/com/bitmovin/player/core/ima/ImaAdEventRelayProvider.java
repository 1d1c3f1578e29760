/*
 * Returns the AdItemSource for an AdItem and accepts the e0_2 value registered for that item;
 * AdsModule disposes it.
 */
package com.bitmovin.player.core.ima;

import ads2.AdItemSource;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.base.internal.Disposable;
import com.google.ads.interactivemedia.v3.impl.e0_2;

public interface ImaAdEventRelayProvider extends Disposable {
    AdItemSource getEventRelay(AdItem adItem);

    void registerAdsManager(AdItem adItem, e0_2 adsManager);
}
