/*
 * Resolves nine providers on every get and passes their values by position to the
 * SourceMediaSourceFactory constructor, casting each to the matching parameter type. Several field
 * names differ from the type they are cast to, so check the mapping in get when rewiring.
 */
package com.bitmovin.player.core.datasource;

import android.os.Handler;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.source2.MediaSourceListener;
import com.bitmovin.player.core.source3.LoadErrorHandler;
import com.google.android.gms.internal.ads.q21;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Injection factory creating a fresh SourceMediaSourceFactory on each get.
 */
public final class MediaSourceProvider_Factory implements Factory {
    /**
     * Despite its name, this provider must yield a MediaSourceListener.
     */
    public final Provider cacheHelperProvider;
    public final Provider manifestSourcesProvider;
    public final Provider errorHandlerProvider;
    /**
     * Cast to SourceFactoryProvider, the interface DataSourceFactoryProvider implements.
     */
    public final Provider factoryHolderProvider;
    public final Provider handlerProvider;
    /**
     * Must yield a SubtitleTrackFilter.
     */
    public final Provider manifestProviderProvider;
    /**
     * Cast to MediaComponentFactory, the interface MediaSourceFactoryProvider implements.
     */
    public final Provider mediaSourceFactoryProvider;
    public final Provider playerConfigProvider;
    public final Provider userAgentProvider;

    public MediaSourceProvider_Factory(Provider userAgentProvider, q21 playerConfigProvider, Provider handlerProvider, Provider manifestSourcesProvider, Provider cacheHelperProvider, Provider factoryHolderProvider, Provider mediaSourceFactoryProvider, Provider manifestProviderProvider, Provider errorHandlerProvider) {
        this.userAgentProvider = userAgentProvider;
        this.playerConfigProvider = playerConfigProvider;
        this.handlerProvider = handlerProvider;
        this.manifestSourcesProvider = manifestSourcesProvider;
        this.cacheHelperProvider = cacheHelperProvider;
        this.factoryHolderProvider = factoryHolderProvider;
        this.mediaSourceFactoryProvider = mediaSourceFactoryProvider;
        this.manifestProviderProvider = manifestProviderProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * The second argument is the q21-typed player config provider, passed through in the same
     * position.
     */
    public static MediaSourceProvider_Factory create(Provider provider, q21 playerConfigProvider, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9) {
        return new MediaSourceProvider_Factory(provider, playerConfigProvider, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    @Override
    public final Object get() {
        // Argument order is user agent string, player config, handler, manifest sources, listener,
        // data-source factory provider, media component factory, subtitle track filter, load error
        // handler. A provider of the wrong type fails here with ClassCastException.
        return new SourceMediaSourceFactory((String) this.userAgentProvider.get(), (PlayerConfig) this.playerConfigProvider.get(), (Handler) this.handlerProvider.get(), (ManifestSources) this.manifestSourcesProvider.get(), (MediaSourceListener) this.cacheHelperProvider.get(), (SourceFactoryProvider) this.factoryHolderProvider.get(), (MediaComponentFactory) this.mediaSourceFactoryProvider.get(), (SubtitleTrackFilter) this.manifestProviderProvider.get(), (LoadErrorHandler) this.errorHandlerProvider.get());
    }
}
