/*
 * Dagger-style factory that holds one javax.inject.Provider for each dependency of
 * SourceThumbnailProvider and assembles a new provider from them on each get call. The constructor
 * and the static create method only store the fifteen providers and resolve nothing. get calls
 * every stored provider once, casts each result to the type that SourceThumbnailProvider's
 * constructor expects, and passes them in that constructor's order. Resolution therefore happens
 * lazily, at the moment of construction, and no instance is cached between calls.
 */
package com.bitmovin.player.core.thumbnail;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.dash.BaseUrlSelector;
import com.bitmovin.player.core.thumbnail2.ThumbnailFactoryHolder;
import com.bitmovin.player.core.callbacks.DeficiencyService;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.hls.HlsComponents;
import com.bitmovin.player.core.source.SourceProvider;
import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.util.DeviceInformationProvider;
import com.bitmovin.player.core.util.AttributesParser;
import com.bitmovin.player.core.thumbnail3.ThumbnailTrackLoader;
import com.google.android.gms.internal.ads.q21;

import javax.inject.Provider;

/**
 * Each field holds the provider for the constructor parameter of the same name; none is read
 * before get.
 */
public final class SourceThumbnailProviderFactory implements tm.b_2 {
    public final Provider dashBaseUrlRetrievalStrategyProvider;
    public final Provider deficiencyServiceProvider;
    public final Provider deviceInformationProviderProvider;
    public final Provider playerConfigProvider;
    public final Provider eventEmitterProvider;
    public final Provider exoPlayerProvider;
    public final Provider hlsManifestParserProvider;
    public final Provider impThumbnailParserProvider;
    public final Provider sourceIdProvider;
    public final Provider scopeProvider;
    public final Provider sourceProvider;
    public final Provider storeProvider;
    public final Provider thumbnailTimelineStoreProvider;
    public final Provider webVttThumbnailTrackParserProvider;
    public final Provider dashThumbnailTranslatorProvider;

    /**
     * Accepts the player config provider as q21; the language allows it to be stored in a Provider
     * field only because q21 is a Provider type. The order of parameters here differs from the
     * order of the field declarations, so any edit must keep the assignments matched by name.
     */
    public SourceThumbnailProviderFactory(Provider sourceIdProvider, Provider scopeProvider, Provider storeProvider, Provider eventEmitterProvider, Provider sourceProvider, q21 playerConfigProvider, Provider exoPlayerProvider, Provider deviceInformationProviderProvider, Provider deficiencyServiceProvider, Provider thumbnailTimelineStoreProvider, Provider webVttThumbnailTrackParserProvider, Provider impThumbnailParserProvider, Provider dashThumbnailTranslatorProvider, Provider hlsManifestParserProvider, Provider dashBaseUrlRetrievalStrategyProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.scopeProvider = scopeProvider;
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.sourceProvider = sourceProvider;
        this.playerConfigProvider = playerConfigProvider;
        this.exoPlayerProvider = exoPlayerProvider;
        this.deviceInformationProviderProvider = deviceInformationProviderProvider;
        this.deficiencyServiceProvider = deficiencyServiceProvider;
        this.thumbnailTimelineStoreProvider = thumbnailTimelineStoreProvider;
        this.webVttThumbnailTrackParserProvider = webVttThumbnailTrackParserProvider;
        this.impThumbnailParserProvider = impThumbnailParserProvider;
        this.dashThumbnailTranslatorProvider = dashThumbnailTranslatorProvider;
        this.hlsManifestParserProvider = hlsManifestParserProvider;
        this.dashBaseUrlRetrievalStrategyProvider = dashBaseUrlRetrievalStrategyProvider;
    }

    /**
     * Static entry point with the same parameter order as the constructor, which it calls without
     * any further work.
     */
    public static SourceThumbnailProviderFactory create(Provider sourceIdProvider, Provider scopeProvider, Provider storeProvider, Provider eventEmitterProvider, Provider sourceProvider, q21 playerConfigProvider, Provider exoPlayerProvider, Provider deviceInformationProviderProvider, Provider deficiencyServiceProvider, Provider thumbnailTimelineStoreProvider, Provider webVttThumbnailTrackParserProvider, Provider impThumbnailParserProvider, Provider dashThumbnailTranslatorProvider, Provider hlsManifestParserProvider, Provider dashBaseUrlRetrievalStrategyProvider) {
        return new SourceThumbnailProviderFactory(sourceIdProvider, scopeProvider, storeProvider, eventEmitterProvider, sourceProvider, playerConfigProvider, exoPlayerProvider, deviceInformationProviderProvider, deficiencyServiceProvider, thumbnailTimelineStoreProvider, webVttThumbnailTrackParserProvider, impThumbnailParserProvider, dashThumbnailTranslatorProvider, hlsManifestParserProvider, dashBaseUrlRetrievalStrategyProvider);
    }

    @Override
    public final Object get() {
        return new SourceThumbnailProvider((String) this.sourceIdProvider.get(), (ScopeProvider) this.scopeProvider.get(), (SourceStore2) this.storeProvider.get(), (SourceEventEmitter2) this.eventEmitterProvider.get(), (SourceProvider) this.sourceProvider.get(), (PlayerConfig) this.playerConfigProvider.get(), (PlaybackEngine) this.exoPlayerProvider.get(), (DeviceInformationProvider) this.deviceInformationProviderProvider.get(), (DeficiencyService) this.deficiencyServiceProvider.get(), (ThumbnailCache) this.thumbnailTimelineStoreProvider.get(), (ThumbnailTrackLoader) this.webVttThumbnailTrackParserProvider.get(), (HlsComponents) this.impThumbnailParserProvider.get(), (ThumbnailFactoryHolder) this.dashThumbnailTranslatorProvider.get(), (AttributesParser) this.hlsManifestParserProvider.get(), (BaseUrlSelector) this.dashBaseUrlRetrievalStrategyProvider.get());
    }
}
