/*
 * A dependency-injection factory that builds a new SourceSeekHandler on each get. It keeps one
 * provider per dependency, resolves each one when get runs, and passes the results to the
 * handler's constructor.
 */
package com.bitmovin.player.core.playback4;

import com.bitmovin.player.core.cast.CastSourceLoader;
import com.bitmovin.player.core.source.ListenerRegistry;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.source.PlaybackService;
import com.bitmovin.player.core.source.PlayerComponents;
import com.bitmovin.player.core.state.StateStore2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SourceSeekHandlerFactory implements Factory {

    /**
     * Parameters are stored by position: the fifth goes into localSourceLoaderProvider, the sixth
     * into stateProvider, the seventh into localPlaybackProvider and the eighth into
     * remotePlaybackProvider.
     */
    public SourceSeekHandlerFactory(Provider store, Provider sourceRegistry, Provider sourceProvider, Provider eventEmitter, Provider sourceLoader, Provider audioEffectsMobileAssets, Provider localPlayer, Provider localProjectionDetector) {
        this.storeProvider = store;
        this.registryProvider = sourceRegistry;
        this.sourceProvider = sourceProvider;
        this.eventEmitterProvider = eventEmitter;
        this.localSourceLoaderProvider = sourceLoader;
        this.stateProvider = audioEffectsMobileAssets;
        this.localPlaybackProvider = localPlayer;
        this.remotePlaybackProvider = localProjectionDetector;
    }

    
    public final Provider storeProvider;
    public final Provider registryProvider;
    public final Provider sourceProvider;
    public final Provider eventEmitterProvider;
    public final Provider localSourceLoaderProvider;
    public final Provider stateProvider;
    public final Provider localPlaybackProvider;
    public final Provider remotePlaybackProvider;

    /**
     * A static entry point with the same argument order as the constructor; it adds no logic of
     * its own.
     */
    public static SourceSeekHandlerFactory create(Provider store, Provider sourceRegistry, Provider sourceProvider, Provider eventEmitter, Provider localSourceLoader, Provider state, Provider localPlayback, Provider remotePlayback) {
        return new SourceSeekHandlerFactory(store, sourceRegistry, sourceProvider, eventEmitter, localSourceLoader, state, localPlayback, remotePlayback);
    }
    
    @Override
    public Object get() {
        // Each provider is asked on every get, so a provider that yields new objects gives each
        // handler its own.
        StateStore2 store = (StateStore2) this.storeProvider.get();
        ListenerRegistry sourceRegistry = (ListenerRegistry) this.registryProvider.get();
        ManifestSources manifestSources = (ManifestSources) this.sourceProvider.get();
        com.bitmovin.player.core.events.EventEmitter2 eventEmitter = (com.bitmovin.player.core.events.EventEmitter2) this.eventEmitterProvider.get();
        PlayerComponents localSourceLoader = (PlayerComponents) this.localSourceLoaderProvider.get();
        CastSourceLoader castSourceLoader = (CastSourceLoader) this.stateProvider.get();
        PlaybackService localPlayback = (PlaybackService) this.localPlaybackProvider.get();
        // If this provider yields null, the handler still accepts it and then ignores seeks made
        // while connected.
        PlaybackService remotePlayback = (PlaybackService) this.remotePlaybackProvider.get();
        // Each cast throws ClassCastException on a mismatched type, and the order must match
        // SourceSeekHandler's constructor: store, registry, manifest sources, emitter, local
        // source loader, local playback, remote playback.
        return new SourceSeekHandler(
                store,
                sourceRegistry,
                manifestSources,
                eventEmitter,
                localSourceLoader,
                localPlayback,
                remotePlayback
                );
    }
}
