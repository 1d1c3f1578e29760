/*
 * Supplies AdsModule instances through thirteen injected providers, one for each argument of the
 * module's constructor. Each get call asks every provider for its value once, in the constructor's
 * argument order, and builds a new AdsModule from the results. Whether two modules share a
 * dependency depends only on what each provider returns. create is a static shortcut for the
 * constructor.
 */
package com.bitmovin.player.core.ima;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.ads.InternalAdConfig;
import com.bitmovin.player.core.ads.ViewGroupDelegates;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback3.TimeShiftSource;
import com.bitmovin.player.core.source.PlaybackService;
import com.bitmovin.player.core.state.StateStore2;
import com.bitmovin.player.core.util.EmptyContainer;
import com.google.android.gms.internal.ads.q21;

import javax.inject.Provider;

import tm.b_2;

public final class AdsModuleFactory implements b_2 {
    /**
     * Fields are stored as given and never replaced; none is checked for null here, so a null
     * provider surfaces as a NullPointerException on the first get.
     */
    public final Provider dependenciesProvider;
    public final Provider scopeProviderSource;
    public final Provider contextProvider;
    public final Provider storeProvider;
    public final Provider eventEmitterProvider;
    public final Provider playerConfigProvider;
    public final Provider adConfigProvider;
    public final Provider timeServiceProvider;
    public final Provider playbackServiceProvider;
    public final Provider adViewGroupHolderProvider;
    public final Provider imaAdEventRelayProviderSource;
    public final Provider imaAdBreakTranslatorProvider;
    /**
     * Provider of the AdsLoaderStore; AdsModule shares the value it returns with every component
     * the module builds.
     */
    public final Provider imaAdsManagerProviderSource;

    /**
     * contextProvider and playerConfigProvider are declared as q21 but stored in Provider fields,
     * which the compiler allows only because q21 is usable as a Provider.
     */
    public AdsModuleFactory(Provider dependenciesProvider, Provider scopeProviderSource, q21 contextProvider, Provider storeProvider, Provider eventEmitterProvider, q21 playerConfigProvider, Provider adConfigProvider, Provider timeServiceProvider, Provider playbackServiceProvider, Provider adViewGroupHolderProvider, Provider imaAdEventRelayProviderSource, Provider imaAdBreakTranslatorProvider, Provider imaAdsManagerProviderSource) {
        this.dependenciesProvider = dependenciesProvider;
        this.scopeProviderSource = scopeProviderSource;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.playerConfigProvider = playerConfigProvider;
        this.adConfigProvider = adConfigProvider;
        this.timeServiceProvider = timeServiceProvider;
        this.playbackServiceProvider = playbackServiceProvider;
        this.adViewGroupHolderProvider = adViewGroupHolderProvider;
        this.imaAdEventRelayProviderSource = imaAdEventRelayProviderSource;
        this.imaAdBreakTranslatorProvider = imaAdBreakTranslatorProvider;
        this.imaAdsManagerProviderSource = imaAdsManagerProviderSource;
    }

    /**
     * Takes the same arguments in the same order as the constructor and caches nothing, so each
     * call returns a separate factory.
     */
    public static AdsModuleFactory create(Provider dependenciesProvider, Provider scopeProviderSource, q21 contextProvider, Provider storeProvider, Provider eventEmitterProvider, q21 playerConfigProvider, Provider adConfigProvider, Provider timeServiceProvider, Provider playbackServiceProvider, Provider adViewGroupHolderProvider, Provider imaAdEventRelayProviderSource, Provider imaAdBreakTranslatorProvider, Provider imaAdsManagerProviderSource) {
        return new AdsModuleFactory(dependenciesProvider, scopeProviderSource, contextProvider, storeProvider, eventEmitterProvider, playerConfigProvider, adConfigProvider, timeServiceProvider, playbackServiceProvider, adViewGroupHolderProvider, imaAdEventRelayProviderSource, imaAdBreakTranslatorProvider, imaAdsManagerProviderSource);
    }

    @Override
    public final Object get() {
        // Each value is cast as it is read, so a provider that supplies the wrong type fails this
        // call with ClassCastException before any module exists; nothing is cached between calls.
        EmptyContainer dependencies = (EmptyContainer) this.dependenciesProvider.get();
        ScopeProvider scopeProvider = (ScopeProvider) this.scopeProviderSource.get();
        Context context = (Context) this.contextProvider.get();
        StateStore2 store = (StateStore2) this.storeProvider.get();
        EventEmitter2 eventEmitter = (EventEmitter2) this.eventEmitterProvider.get();
        PlayerConfig playerConfig = (PlayerConfig) this.playerConfigProvider.get();
        InternalAdConfig adConfig = (InternalAdConfig) this.adConfigProvider.get();
        TimeShiftSource timeService = (TimeShiftSource) this.timeServiceProvider.get();
        PlaybackService playbackService = (PlaybackService) this.playbackServiceProvider.get();
        ViewGroupDelegates adViewGroupHolder = (ViewGroupDelegates) this.adViewGroupHolderProvider.get();
        ImaAdEventRelayProvider imaAdEventRelayProvider = (ImaAdEventRelayProvider) this.imaAdEventRelayProviderSource.get();
        AdBreakTranslator imaAdBreakTranslator = (AdBreakTranslator) this.imaAdBreakTranslatorProvider.get();
        AdsLoaderStore imaAdsManagerProvider = (AdsLoaderStore) this.imaAdsManagerProviderSource.get();
        return new AdsModule(dependencies, scopeProvider, context, store, eventEmitter, playerConfig, adConfig, timeService, playbackService, adViewGroupHolder, imaAdEventRelayProvider, imaAdBreakTranslator, imaAdsManagerProvider);
    }
}
