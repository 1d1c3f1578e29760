/*
 * Builds a LiveTimeShiftController from eight providers: scope provider, state store, event
 * emitter, player config service, source provider holder, playback engine, time source and a
 * LiveTimeShiftSource. Nothing is resolved until get(), which fetches all eight and constructs a
 * new controller per call.
 */
package com.bitmovin.player.core.playback3;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.buffer.SourceProviderHolder;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.source.PlayerConfigService;
import com.bitmovin.player.core.state.StateStore2;
import com.bitmovin.player.core.util.TimeSource;
import javax.inject.Provider;
import tm.b_2;

public final class StreamControllerFactory implements b_2 {

    public final Provider scopeProviderProvider;

    public final Provider storeProvider;
    public final Provider eventEmitterProvider;
    public final Provider playerConfigServiceProvider;
    public final Provider sourceProviderHolderProvider;
    public final Provider playbackEngineProvider;
    public final Provider timeSourceProvider;
    public final Provider liveTimeShiftSourceProvider;

    /**
     * Parameters are positional and stored in the order the controller constructor receives them,
     * so a binding must list providers in exactly that sequence; a mix-up surfaces only as a
     * ClassCastException in get().
     */
    public StreamControllerFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8) {
        this.scopeProviderProvider = provider;
        this.storeProvider = provider2;
        this.eventEmitterProvider = provider3;
        this.playerConfigServiceProvider = provider4;
        this.sourceProviderHolderProvider = provider5;
        this.playbackEngineProvider = provider6;
        this.timeSourceProvider = provider7;
        this.liveTimeShiftSourceProvider = provider8;
    }

    /**
     * Static helper forwarding all eight providers unchanged to the constructor.
     */
    public static StreamControllerFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8) {
        return new StreamControllerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The LiveTimeShiftSource passed last is the interface giving live edge offset, maximum
        // time shift and position.
        return new LiveTimeShiftController((ScopeProvider) this.scopeProviderProvider.get(), (StateStore2) this.storeProvider.get(), (EventEmitter2) this.eventEmitterProvider.get(), (PlayerConfigService) this.playerConfigServiceProvider.get(), (SourceProviderHolder) this.sourceProviderHolderProvider.get(), (PlaybackEngine) this.playbackEngineProvider.get(), (TimeSource) this.timeSourceProvider.get(), (LiveTimeShiftSource) this.liveTimeShiftSourceProvider.get());
    }
}
