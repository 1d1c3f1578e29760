/*
 * Builds a new PlaylistTransitionTracker on each get from the current values of four providers.
 * Building one also registers its listener on the playback engine, and only the tracker's dispose
 * removes it again.
 */
package com.bitmovin.player.core.playback4;

import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.state.StateStore2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PlaylistTransitionTrackerFactory implements Factory {
    public PlaylistTransitionTrackerFactory(Provider store, Provider exoPlayer, Provider eventEmitter, Provider sourceProvider) {
        this.store = store;
        this.exoPlayer = exoPlayer;
        this.eventEmitter = eventEmitter;
        this.sourceProvider = sourceProvider;
    }
    
    public final Provider store;
    public final Provider exoPlayer;
    public final Provider eventEmitter;
    public final Provider sourceProvider;
    
    @Override
    public Object get() {
        
        // Each cast throws ClassCastException if a provider returns another type, and the argument
        // order must match the tracker's constructor.
        return new PlaylistTransitionTracker(
                (StateStore2) store.get(),
                (PlaybackEngine) exoPlayer.get(),
                (EventEmitter2) eventEmitter.get(),
                (ManifestSources) sourceProvider.get()
                );
    }
}
