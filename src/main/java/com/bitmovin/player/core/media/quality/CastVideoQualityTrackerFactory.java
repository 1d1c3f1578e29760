/*
 * Dependency-injection factory that, on each get call, resolves the cast player controller, event
 * emitter and manifest sources from its three providers and builds a new CastVideoQualityTracker
 * from them. The tracker subscribes to its events inside its constructor. As a result, every get
 * call registers a fresh set of listeners, and only that instance's dispose removes them.
 */
package com.bitmovin.player.core.media.quality;

import com.bitmovin.player.core.cast.CastPlayerController;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.source.ManifestSources;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CastVideoQualityTrackerFactory implements Factory {
    public final Provider castPlayerControllerProvider;
    public final Provider eventEmitterProvider;
    public final Provider manifestSourcesProvider;

    public CastVideoQualityTrackerFactory(
            Provider castPlayerControllerProvider,
            Provider eventEmitterProvider,
            Provider manifestSourcesProvider
    ) {
        this.castPlayerControllerProvider = castPlayerControllerProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.manifestSourcesProvider = manifestSourcesProvider;
    }

    @Override
    public final Object get() {
        CastPlayerController castPlayerController =
                (CastPlayerController) this.castPlayerControllerProvider.get();
        EventEmitter2 eventEmitter = (EventEmitter2) this.eventEmitterProvider.get();
        ManifestSources manifestSources = (ManifestSources) this.manifestSourcesProvider.get();

        return new CastVideoQualityTracker(
                castPlayerController,
                eventEmitter,
                manifestSources
        );
    }
}
