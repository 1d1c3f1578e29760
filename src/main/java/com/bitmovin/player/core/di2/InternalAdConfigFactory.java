/*
 * Builds the InternalAdConfig from the player config: companion ad containers and the
 * discard-while-casting tweak pass straight through, while the IMA callbacks and UI elements are
 * merged from the IMA section and the top-level advertising section. A fresh ImaConfig serves as
 * the reference for what counts as left unchanged.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.advertising.AdsManagerAvailableCallback;
import com.bitmovin.player.api.advertising.AdvertisingConfig;
import com.bitmovin.player.api.advertising.BeforeInitializationCallback;
import com.bitmovin.player.api.advertising.ima.ImaConfig;
import com.bitmovin.player.core.ads.InternalAdConfig;
import com.bitmovin.player.core.ima.ImaConfig2;
import com.google.android.gms.internal.ads.q21;

import ci.c;

import java.util.List;

import javax.inject.Provider;

import tm.b_2;

public final class InternalAdConfigFactory implements b_2 {

    public final Provider playerConfigProvider;

    public InternalAdConfigFactory(q21 playerConfigProvider) {
        this.playerConfigProvider = playerConfigProvider;
    }

    @Override
    public final Object get() {
        PlayerConfig playerConfig = (PlayerConfig) this.playerConfigProvider.get();
        AdsModule.INSTANCE.getClass();
        c.r(playerConfig, "playerConfig");
        // advertisingConfig and its imaConfig are dereferenced without checks, so either being
        // null ends get with NullPointerException.
        AdvertisingConfig advertisingConfig = playerConfig.advertisingConfig;
        List list = advertisingConfig.companionAdContainers;
        boolean z = playerConfig.tweaksConfig.discardAdsWhileCasting;
        // Built only for comparison; it never reaches the result, and its field values mark an IMA
        // setting as left unchanged.
        ImaConfig imaConfig = new ImaConfig();
        ImaConfig imaConfig2 = advertisingConfig.imaConfig;
        // Values left at the IMA defaults fall back to the advertising config
        BeforeInitializationCallback beforeInitializationCallback = c.g(imaConfig2.beforeInitialization, imaConfig.beforeInitialization) ? advertisingConfig.beforeInitialization : imaConfig2.beforeInitialization;
        AdsManagerAvailableCallback adsManagerAvailableCallback = imaConfig.onAdsManagerAvailable;
        AdsManagerAvailableCallback adsManagerAvailableCallback2 = imaConfig2.onAdsManagerAvailable;
        // Example: if advertisingConfig.imaConfig keeps the onAdsManagerAvailable of a new
        // ImaConfig, the top-level advertisingConfig.onAdsManagerAvailable is used; any other
        // value in the IMA section wins.
        AdsManagerAvailableCallback adsManagerAvailableCallback3 = c.g(adsManagerAvailableCallback2, adsManagerAvailableCallback) ? advertisingConfig.onAdsManagerAvailable : adsManagerAvailableCallback2;
        List list2 = imaConfig.preferredUiElements;
        List list3 = imaConfig2.preferredUiElements;
        // preferredUiType is always taken from the IMA config; preferredUiElements follow the same
        // default-fallback rule as the callbacks.
        return new InternalAdConfig(list, z, new ImaConfig2(adsManagerAvailableCallback3, beforeInitializationCallback, imaConfig2.preferredUiType, c.g(list3, list2) ? advertisingConfig.imaUiElements : list3));
    }
}
