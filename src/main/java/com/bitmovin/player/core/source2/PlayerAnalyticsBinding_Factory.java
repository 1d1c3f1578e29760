/*
 * Injection factory that, on each get, pulls the state store, manifest sources and playback engine
 * from their providers in that order and builds a new PlayerAnalyticsBinding from them.
 */
package com.bitmovin.player.core.source2;

import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.state.StateStore2;

import javax.inject.Provider;

public final class PlayerAnalyticsBinding_Factory implements tm.b_2 {
    public final Provider<PlaybackEngine> exoPlayerProvider;
    public final Provider<StateStore2> storeProvider;

    public PlayerAnalyticsBinding_Factory(Provider<StateStore2> provider, Provider<ManifestSources> provider2, Provider<PlaybackEngine> provider3) {
        this.storeProvider = provider;
        this.sourceProviderProvider = provider2;
        this.exoPlayerProvider = provider3;
    }

    /**
     * Declared below the constructor but assigned in it, like the other two providers.
     */
    public final Provider<ManifestSources> sourceProviderProvider;

    @Override
    public final Object get() {
        StateStore2 stateStore2 = this.storeProvider.get();
        ManifestSources manifestSources = this.sourceProviderProvider.get();
        PlaybackEngine playbackEngine = this.exoPlayerProvider.get();
        // Each call builds a binding that registers a fresh listener on the engine it received, so
        // calling get twice leaves two listeners dispatching to the store.
        return new PlayerAnalyticsBinding(stateStore2, manifestSources, playbackEngine);
    }
}
