/*
 * Dagger factory for DrmEventCollector: it keeps five providers and, on each get call, pulls one
 * value from every provider and constructs a new collector. Nothing is cached, so every call
 * yields a separate collector with its own scope and its own window-information pipeline.
 */
package com.bitmovin.player.core.drm2;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.state.SourceStore2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DrmEventCollectorFactory implements Factory {

    public final Provider sourceId;
    public final Provider scopeProvider;
    public final Provider store;
    public final Provider eventEmitter;
    public final Provider exoPlayer;

    public DrmEventCollectorFactory(Provider sourceIdProvider, Provider scopeProviderProvider, Provider storeProvider, Provider eventEmitterProvider, Provider exoPlayerProvider) {
        this.sourceId = sourceIdProvider;
        this.scopeProvider = scopeProviderProvider;
        this.store = storeProvider;
        this.eventEmitter = eventEmitterProvider;
        this.exoPlayer = exoPlayerProvider;
    }

    /**
     * Static entry point that only forwards to the constructor, so the parameter order must match
     * the fields assigned there.
     */
    public static DrmEventCollectorFactory create(Provider sourceIdProvider, Provider scopeProviderProvider, Provider storeProvider, Provider eventEmitterProvider, Provider exoPlayerProvider) {
        return new DrmEventCollectorFactory(sourceIdProvider, scopeProviderProvider, storeProvider, eventEmitterProvider, exoPlayerProvider);
    }

    @Override
    public final Object get() {
        // Each provider is queried on every call; a provider yielding a value of the wrong type
        // fails here with ClassCastException before any collector is built.
        String sourceId = (String) this.sourceId.get();
        ScopeProvider scopeProvider = (ScopeProvider) this.scopeProvider.get();
        SourceStore2 store = (SourceStore2) this.store.get();
        SourceEventEmitter2 eventEmitter = (SourceEventEmitter2) this.eventEmitter.get();
        PlaybackEngine exoPlayer = (PlaybackEngine) this.exoPlayer.get();
        return new DrmEventCollector(sourceId, scopeProvider, store, eventEmitter, exoPlayer);
    }
}
