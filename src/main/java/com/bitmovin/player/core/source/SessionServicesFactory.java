package com.bitmovin.player.core.source;

import com.bitmovin.player.base.internal.util.ScopeProvider;

import javax.inject.Provider;

/**
 * Dagger factory for the session services (PlaybackController); each get() builds a new instance from the current values of
 * the eight providers.
 */
public final class SessionServicesFactory implements dagger.internal.Factory {
    public final Provider configService;
    public final Provider eventEmitter;
    public final Provider exoPlayer;
    public final Provider mediaSourceRegistry;
    public final Provider playerTimeService;
    public final Provider scopeProvider;
    public final Provider store;
    public final Provider trackList;

    /**
     * Providers are taken positionally: the first is the scope provider, then store, emitter,
     * config, engine, track list, registry, time service. Callers must pass them in this order.
     */
    public SessionServicesFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8) {
        this.scopeProvider = provider;
        this.store = provider2;
        this.eventEmitter = provider3;
        this.configService = provider4;
        this.exoPlayer = provider5;
        this.trackList = provider6;
        this.mediaSourceRegistry = provider7;
        this.playerTimeService = provider8;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Field names do not match the cast types: mediaSourceRegistry feeds the TimeShiftService
        // slot and playerTimeService the TimeShiftListener slot. Argument order here must follow
        // the PlaybackController constructor, not the field names.
        return new PlaybackController((ScopeProvider) this.scopeProvider.get(), (com.bitmovin.player.core.state.StateStore2) this.store.get(), (com.bitmovin.player.core.events.EventEmitter2) this.eventEmitter.get(), (PlayerConfigService) this.configService.get(), (com.bitmovin.player.core.exoplayer.PlaybackEngine) this.exoPlayer.get(), (ManifestSources) this.trackList.get(), (TimeShiftService) this.mediaSourceRegistry.get(), (com.bitmovin.player.core.playback3.TimeShiftListener) this.playerTimeService.get());
    }

    /**
     * Static entry point with the same positional order as the constructor.
     */
    public static SessionServicesFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8) {
        return new SessionServicesFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }
}
