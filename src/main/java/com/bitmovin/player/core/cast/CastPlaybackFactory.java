/*
 * Supplies a new CastPlaybackCoordinator on each get() call from nine stored providers, reading
 * each once per call and casting it to the matching parameter type. The fields keep the
 * coordinator's argument order, so the nth constructor parameter feeds the nth argument.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.core.events.CastEventBus;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback4.SeekHandler;
import com.bitmovin.player.core.source.CastPlaybackApi;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.source.PlaybackService;
import com.bitmovin.player.core.source.PlayerAdapter;
import com.bitmovin.player.core.state.StateStore2;

import javax.inject.Provider;

public final class CastPlaybackFactory
        implements tm.b_2 {
    public final Provider stateStoreProvider;
    public final Provider eventEmitterProvider;
    public final Provider manifestSourcesProvider;
    /**
     * Supplies the SeekHandler passed as the coordinator's fourth argument, whatever this field's
     * name suggests.
     */
    public final Provider eventEmitter2Provider;
    public final Provider playbackServiceProvider;
    public final Provider playerAdapterProvider;
    public final Provider castSourceLoaderProvider;
    public final Provider castPlaybackApiProvider;
    public final Provider castEventBusProvider;

    public CastPlaybackFactory(Provider provider, Provider provider2,
                                Provider provider3, Provider provider4, Provider provider5,
                                Provider provider6, Provider provider7, Provider provider8, Provider provider9) {
        this.stateStoreProvider = provider;
        this.eventEmitterProvider = provider2;
        this.manifestSourcesProvider = provider3;
        this.eventEmitter2Provider = provider4;
        this.playbackServiceProvider = provider5;
        this.playerAdapterProvider = provider6;
        this.castSourceLoaderProvider = provider7;
        this.castPlaybackApiProvider = provider8;
        this.castEventBusProvider = provider9;
    }

    @Override
    public final Object get() {
        // Casts run left to right, so the first provider with a wrongly typed value throws
        // ClassCastException before the coordinator is built.
        return new CastPlaybackCoordinator((StateStore2) stateStoreProvider.get(), (EventEmitter2) eventEmitterProvider.get(),
                (ManifestSources) manifestSourcesProvider.get(), (SeekHandler) eventEmitter2Provider.get(),
                (PlaybackService) playbackServiceProvider.get(), (PlayerAdapter) playerAdapterProvider.get(),
                (CastSourceLoader) castSourceLoaderProvider.get(), (CastPlaybackApi) castPlaybackApiProvider.get(),
                (CastEventBus) castEventBusProvider.get());
    }

}
