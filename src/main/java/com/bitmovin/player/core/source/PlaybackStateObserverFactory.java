/*
 * Builds a new PlaybackStateObserver on each get call from the store, event emitter and playback
 * engine providers. The observer's constructor registers a listener on the engine, so each
 * instance made here stays attached until its dispose is called.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.state.StateStore2;

import javax.inject.Provider;

public final class PlaybackStateObserverFactory implements tm.b_2 {

    public final Provider storeProvider;

    public final Provider eventEmitterProvider;
    public final Provider exoPlayerProvider;

    public PlaybackStateObserverFactory(Provider store, Provider eventEmitter, Provider exoPlayer) {
        this.storeProvider = store;
        this.eventEmitterProvider = eventEmitter;
        this.exoPlayerProvider = exoPlayer;
    }

    @Override
    public final Object get() {
        StateStore2 store = (StateStore2) this.storeProvider.get();
        EventEmitter2 eventEmitter = (EventEmitter2) this.eventEmitterProvider.get();
        PlaybackEngine exoPlayer = (PlaybackEngine) this.exoPlayerProvider.get();
        return new PlaybackStateObserver(store, eventEmitter, exoPlayer);
    }
}
