/*
 * Builds a CueTrackController from three injected providers, taking a state store, event emitter
 * and playback engine from them on each get() call.
 */
package com.bitmovin.player.core.subtitle;

import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.state.StateStore2;

import javax.inject.Provider;

public final class CueTrackControllerFactory implements tm.b_2 {
    public final Provider<StateStore2> storeProvider;
    public final Provider<EventEmitter2> eventEmitterProvider;
    public final Provider<PlaybackEngine> exoPlayerProvider;

    public CueTrackControllerFactory(Provider<StateStore2> storeProvider, Provider<EventEmitter2> eventEmitterProvider, Provider<PlaybackEngine> exoPlayerProvider) {
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.exoPlayerProvider = exoPlayerProvider;
    }

    @Override
    public final Object get() {
        StateStore2 stateStore2 = this.storeProvider.get();
        EventEmitter2 eventEmitter2 = this.eventEmitterProvider.get();
        PlaybackEngine playbackEngine = this.exoPlayerProvider.get();
        return new CueTrackController(stateStore2, eventEmitter2, playbackEngine);
    }
}
