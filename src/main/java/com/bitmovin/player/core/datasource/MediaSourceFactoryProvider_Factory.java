/*
 * Dependency-injection factory that resolves five providers on each get and passes their values,
 * in constructor order, to a new MediaSourceFactoryProvider.
 */
package com.bitmovin.player.core.datasource;

import com.bitmovin.media3.exoplayer.dash.BaseUrlExclusionList;
import com.bitmovin.player.core.dash.ClockSource;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.source.PlayerConfigService;
import com.bitmovin.player.core.source2.LoaderFactory;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MediaSourceFactoryProvider_Factory implements Factory {
    public final Provider configServiceProvider;
    public final Provider dashTimeDelegateProvider;
    public final Provider eventEmitterProvider;
    public final Provider exclusionListProvider;
    public final Provider loaderFactoryProvider;

    /**
     * Parameter order is config service, clock source, loader factory, exclusion list, event
     * emitter, the same order get passes to the provider's constructor.
     */
    public MediaSourceFactoryProvider_Factory(Provider configServiceProvider, Provider dashTimeDelegateProvider, Provider loaderFactoryProvider, Provider exclusionListProvider, Provider eventEmitterProvider) {
        this.configServiceProvider = configServiceProvider;
        this.dashTimeDelegateProvider = dashTimeDelegateProvider;
        this.loaderFactoryProvider = loaderFactoryProvider;
        this.exclusionListProvider = exclusionListProvider;
        this.eventEmitterProvider = eventEmitterProvider;
    }

    /**
     * Arguments are taken by position, so provider3 becomes the loader factory and provider4 the
     * exclusion list. Swapping them still compiles but fails with ClassCastException on get.
     */
    public static MediaSourceFactoryProvider_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new MediaSourceFactoryProvider_Factory(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public final Object get() {
        // Each cast is unchecked at compile time, so a mismatched provider fails only here.
        return new MediaSourceFactoryProvider((PlayerConfigService) this.configServiceProvider.get(), (ClockSource) this.dashTimeDelegateProvider.get(), (LoaderFactory) this.loaderFactoryProvider.get(), (BaseUrlExclusionList) this.exclusionListProvider.get(), (SourceEventEmitter2) this.eventEmitterProvider.get());
    }
}
