/*
 * Each get() pulls from all three providers and builds a separate tracker. Each tracker registers
 * its own three listeners in its constructor.
 */
package com.bitmovin.player.core.audio;

import com.bitmovin.player.core.cast.CastPlayerController;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.source.ManifestSources;

import javax.inject.Provider;

/**
 * Injection factory of the cast playlist graph that builds the cast player's audio quality source,
 * a new CastAudioQualityTracker on every get(), from the cast player controller, the event emitter
 * and the sources (the audio twin of CastVideoQualityTrackerFactory).
 */
public final class SubtitleTrackSelectorFactory implements tm.b_2 {
    /**
     * Public and final, so the providers stay fixed once built.
     */
    public final Provider castPlayerControllerProvider;
    public final Provider eventEmitterProvider;
    public final Provider manifestSourcesProvider;

    public SubtitleTrackSelectorFactory(Provider castPlayerControllerProvider, Provider eventEmitterProvider, Provider manifestSourcesProvider) {
        this.castPlayerControllerProvider = castPlayerControllerProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.manifestSourcesProvider = manifestSourcesProvider;
    }

    @Override
    public final Object get() {
        // Casts each provider value in the tracker's constructor order. A provider bound to the
        // wrong type fails here with a ClassCastException.
        return new CastAudioQualityTracker(
                (CastPlayerController) this.castPlayerControllerProvider.get(),
                (EventEmitter2) this.eventEmitterProvider.get(),
                (ManifestSources) this.manifestSourcesProvider.get());
    }
}
