package com.bitmovin.player.core.trackselection;

import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.state.PlayerStore;

import javax.inject.Provider;

/**
 * Builds the track selection parameters resolver from the store and the manifest sources, taken fresh from
 * their providers on each call.
 */
public final class BitmovinTrackSelectionDependencyProvider implements tm.b_2 {
    public final Provider manifestSourcesProvider;
    public final Provider playerStoreProvider;

    public BitmovinTrackSelectionDependencyProvider(Provider provider, Provider provider2) {
        this.playerStoreProvider = provider;
        this.manifestSourcesProvider = provider2;
    }

    @Override
    public final Object get() {
        return new TrackSelectionParametersResolver((PlayerStore) this.playerStoreProvider.get(), (ManifestSources) this.manifestSourcesProvider.get());
    }
}
