/*
 * Dependency-injection factory for VideoTrackSelector that stores eight untyped providers. On each
 * get call it resolves the event emitter, device information, manifest sources, player config
 * service, playback engine, Bitmovin track selector, track-selection factory and Handler, and
 * passes them to the constructor in that order. The static create method forwards its arguments
 * unchanged to the constructor. Each new selector installs itself as the track selector's override
 * and caps its maximum video size as soon as it is built. Resolving twice therefore leaves the
 * later instance in control until one of them is disposed.
 */
package com.bitmovin.player.core.media.quality;

import android.os.Handler;

import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.source.PlayerConfigService;
import com.bitmovin.player.core.trackselection.BitmovinTrackSelector;
import com.bitmovin.player.core.util.DeviceInformationProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VideoTrackSelectorFactory implements Factory {
    /**
     * Holds the provider passed in as eventBusProvider; the two names refer to the same provider.
     */
    public final Provider eventEmitterProvider;
    public final Provider deviceInformationProvider;
    public final Provider manifestSourcesProvider;
    public final Provider playerConfigServiceProvider;
    public final Provider playbackEngineProvider;
    public final Provider trackSelectorProvider;
    public final Provider factoryProvider;
    public final Provider handlerProvider;

    public VideoTrackSelectorFactory(
            Provider eventBusProvider,
            Provider deviceInformationProvider,
            Provider manifestSourcesProvider,
            Provider playerConfigServiceProvider,
            Provider playbackEngineProvider, 
            Provider trackSelectorProvider,
            Provider factoryProvider,
            Provider handlerProvider) {
        this.eventEmitterProvider = eventBusProvider;
        this.deviceInformationProvider = deviceInformationProvider;
        this.manifestSourcesProvider = manifestSourcesProvider;
        this.playerConfigServiceProvider = playerConfigServiceProvider;
        this.playbackEngineProvider = playbackEngineProvider;
        this.trackSelectorProvider = trackSelectorProvider;
        this.factoryProvider = factoryProvider;
        this.handlerProvider = handlerProvider;
    }

    /**
     * Argument order must match the constructor's. Every parameter is an untyped Provider, so a
     * swap would still compile but would fail with a ClassCastException in get.
     */
    public static VideoTrackSelectorFactory create(
            Provider eventBusProvider,
            Provider deviceInformationProvider,
            Provider manifestSourcesProvider,
            Provider playerConfigServiceProvider,
            Provider playbackEngineProvider,
            Provider trackSelectorProvider,
            Provider factoryProvider,
            Provider handlerProvider) {
        return new VideoTrackSelectorFactory(
                eventBusProvider, deviceInformationProvider,
                manifestSourcesProvider, playerConfigServiceProvider,
                playbackEngineProvider, trackSelectorProvider,
                factoryProvider, handlerProvider);
    }

    @Override
    public final Object get() {
        // Providers are resolved in constructor-parameter order, and each value is cast to the
        // type the selector expects.
        EventEmitter2 eventBus = (EventEmitter2) this.eventEmitterProvider.get();
        DeviceInformationProvider deviceInformationProvider =
                (DeviceInformationProvider) this.deviceInformationProvider.get();
        ManifestSources manifestSources = (ManifestSources) this.manifestSourcesProvider.get();
        PlayerConfigService playerConfigService =
                (PlayerConfigService) this.playerConfigServiceProvider.get();
        PlaybackEngine playbackEngine = (PlaybackEngine) this.playbackEngineProvider.get();
        // Passed on as trackInfoProvider, on which the selector sets its override selector and its
        // maximum video size.
        BitmovinTrackSelector trackSelector =
                (BitmovinTrackSelector) this.trackSelectorProvider.get();
        ExoTrackSelection.Factory trackSelectionFactory = (ExoTrackSelection.Factory) this.factoryProvider.get();
        Handler handler = (Handler) this.handlerProvider.get();
        return new VideoTrackSelector(
                eventBus, deviceInformationProvider, manifestSources,
                playerConfigService, playbackEngine, trackSelector,
                trackSelectionFactory, handler);
    }
}
