/*
 * get() pulls one value from each provider and builds a new AudioTrackSelector, so every call
 * yields a separate selector. The providers are untyped, so each value is cast to its constructor
 * parameter type only when get() runs. A wrong binding therefore fails there with a
 * ClassCastException rather than at compile time.
 */
package com.bitmovin.player.core.audio;

import android.os.Handler;

import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.source.PlayerConfigService;
import com.bitmovin.player.core.trackselection.BitmovinTrackSelector;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds an AudioTrackSelector from seven providers, in the order of its constructor.
 */
public final class AudioTrackSelectorFactory implements Factory {
    /**
     * Public and final: set once in the constructor and read on every get().
     */
    public final Provider eventEmitterProvider;
    public final Provider manifestSourcesProvider;
    public final Provider playerConfigServiceProvider;
    public final Provider playbackEngineProvider;
    public final Provider trackSelectorProvider;
    public final Provider factoryProvider;
    public final Provider handlerProvider;

    public AudioTrackSelectorFactory(Provider eventEmitterProvider, Provider manifestSourcesProvider,
            Provider playerConfigServiceProvider, Provider playbackEngineProvider, Provider trackSelectorProvider,
            Provider factoryProvider, Provider handlerProvider) {
        this.eventEmitterProvider = eventEmitterProvider;
        this.manifestSourcesProvider = manifestSourcesProvider;
        this.playerConfigServiceProvider = playerConfigServiceProvider;
        this.playbackEngineProvider = playbackEngineProvider;
        this.trackSelectorProvider = trackSelectorProvider;
        this.factoryProvider = factoryProvider;
        this.handlerProvider = handlerProvider;
    }

    /**
     * Static counterpart to the constructor, taking the same seven providers in the same order.
     */
    public static AudioTrackSelectorFactory create(Provider eventEmitterProvider, Provider manifestSourcesProvider,
            Provider playerConfigServiceProvider, Provider playbackEngineProvider, Provider trackSelectorProvider,
            Provider factoryProvider, Provider handlerProvider) {
        return new AudioTrackSelectorFactory(eventEmitterProvider, manifestSourcesProvider, playerConfigServiceProvider,
                playbackEngineProvider, trackSelectorProvider, factoryProvider, handlerProvider);
    }

    @Override
    public final Object get() {
        // The providers are read in the AudioTrackSelector constructor's parameter order: event
        // emitter, sources, config, engine, track selector, selection factory, handler. Each get()
        // calls every provider afresh, so whether dependencies are shared between selectors
        // depends on those providers.
        return new AudioTrackSelector(
                (EventEmitter2) this.eventEmitterProvider.get(),
                (ManifestSources) this.manifestSourcesProvider.get(),
                (PlayerConfigService) this.playerConfigServiceProvider.get(),
                (PlaybackEngine) this.playbackEngineProvider.get(),
                (BitmovinTrackSelector) this.trackSelectorProvider.get(),
                (ExoTrackSelection.Factory) this.factoryProvider.get(),
                (Handler) this.handlerProvider.get());
    }
}
