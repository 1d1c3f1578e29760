/*
 * Supplies a new TimestampTracker on each get(), built from a PlaybackEngine and a TimeSource
 * taken from two providers.
 */
package com.bitmovin.player.core.media.quality;

import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.util.TimeSource;

import javax.inject.Provider;

public final class TimestampTrackerFactory implements tm.b_2 {
    public final Provider playerProvider;
    public final Provider timeProviderProvider;

    public TimestampTrackerFactory(Provider playerProvider, Provider timeProviderProvider) {
        this.playerProvider = playerProvider;
        this.timeProviderProvider = timeProviderProvider;
    }

    @Override
    public final Object get() {
        // A tracker adds its own listener to the engine in its constructor, so every get() call
        // registers one more listener on that engine.
        return new TimestampTracker(
            (PlaybackEngine) this.playerProvider.get(),
            (TimeSource) this.timeProviderProvider.get()
        );
    }
}
