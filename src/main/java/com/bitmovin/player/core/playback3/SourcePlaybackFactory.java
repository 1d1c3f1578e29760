/*
 * Builds a StorePositionProvider from providers of the store, the manifest sources and the
 * playback engine, creating a new instance on each get() call.
 */
package com.bitmovin.player.core.playback3;

import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.state.StateStore2;
import javax.inject.Provider;
import tm.b_2;

public final class SourcePlaybackFactory implements b_2 {

    public final Provider storeProvider;

    public final Provider manifestSourcesProvider;
    public final Provider playbackEngineProvider;

    public SourcePlaybackFactory(Provider provider, Provider provider2, Provider provider3) {
        this.storeProvider = provider;
        this.manifestSourcesProvider = provider2;
        this.playbackEngineProvider = provider3;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Arguments go in store, manifest sources, engine order, the same order the constructor
        // took its providers.
        return new StorePositionProvider((StateStore2) this.storeProvider.get(), (ManifestSources) this.manifestSourcesProvider.get(), (PlaybackEngine) this.playbackEngineProvider.get());
    }
}
