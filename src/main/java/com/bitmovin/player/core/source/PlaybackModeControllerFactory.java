/*
 * Builds a PlaybackModeController from six javax.inject providers, one for each constructor
 * argument in the same order: scope provider, store, event emitter, local service, remote service
 * and time translator. Each get call asks every provider for its value at that moment and creates
 * a new controller, which starts its own scope and store subscription.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback3.PlaybackTimeTranslator;
import com.bitmovin.player.core.state.StateStore2;

public final class PlaybackModeControllerFactory implements tm.b_2 {
    public final javax.inject.Provider eventEmitterProvider;
    public final javax.inject.Provider localPlaybackServiceProvider;
    public final javax.inject.Provider playbackTimeTranslatorProvider;
    public final javax.inject.Provider remotePlaybackServiceProvider;
    public final javax.inject.Provider scopeProviderProvider;
    public final javax.inject.Provider storeProvider;

    /**
     * Providers are stored by position. The fourth and fifth both yield PlaybackService, so
     * passing them swapped would make the remote service local with no type error.
     */
    public PlaybackModeControllerFactory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6) {
        this.scopeProviderProvider = provider;
        this.storeProvider = provider2;
        this.eventEmitterProvider = provider3;
        this.localPlaybackServiceProvider = provider4;
        this.remotePlaybackServiceProvider = provider5;
        this.playbackTimeTranslatorProvider = provider6;
    }

    /**
     * Creates the factory with the arguments in the same order as the constructor.
     */
    public static PlaybackModeControllerFactory create(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6) {
        return new PlaybackModeControllerFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    @Override
    public final Object get() {
        // Casts are checked only here, so a provider of the wrong type fails with
        // ClassCastException when get runs, not when the factory is built.
        return new PlaybackModeController((ScopeProvider) this.scopeProviderProvider.get(), (StateStore2) this.storeProvider.get(), (EventEmitter2) this.eventEmitterProvider.get(), (PlaybackService) this.localPlaybackServiceProvider.get(), (PlaybackService) this.remotePlaybackServiceProvider.get(), (PlaybackTimeTranslator) this.playbackTimeTranslatorProvider.get());
    }
}
