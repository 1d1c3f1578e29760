/*
 * Collects the store's local volume flow in its own scope and pushes each value to the engine.
 * Muting sets the engine volume to 0; otherwise a percentage is scaled to the engine's 0 to 1
 * range. The last Volume handled is kept, so Muted and Unmuted fire only when the muted flag
 * changes.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.connection.Volume;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.state.PlayerStore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Applies the player's local volume to the engine, and emits Muted and Unmuted, for the lifetime
 * of its own coroutine scope.
 */
public final class ScopedStoreObserver implements Disposable {
    public final wn.b0_2 scope;
    public final PlaybackEngine exoPlayer;
    public final EventEmitter2 eventEmitter;
    public final PlayerStore store;
    /**
     * The last Volume handled. It is null until the first value arrives, so that first value never
     * emits Muted or Unmuted.
     */
    public Volume volume;

    public ScopedStoreObserver(ScopeProvider scopeProvider, PlayerStore store, EventEmitter2 eventEmitter, PlaybackEngine exoPlayer) {
        ci.c.r(scopeProvider, "scopeProvider");
        ci.c.r(store, "store");
        ci.c.r(eventEmitter, "eventEmitter");
        ci.c.r(exoPlayer, "exoPlayer");
        this.store = store;
        this.eventEmitter = eventEmitter;
        this.exoPlayer = exoPlayer;
        wn.b0_2 coroutineScope = scopeProvider.createScope(null);
        this.scope = coroutineScope;
        zn.t1_2 mainPlayerStateFlow = store.getState().localVolume.getFlow();
        Function2<Volume, Continuation<? super Unit>, Object> onVolume = (volume, continuation) -> {
            onVolumeChanged(volume);
            return Unit.INSTANCE;
        };
        qg.b_2.Y(qg.b_2.d0(onVolume, mainPlayerStateFlow), coroutineScope);
    }

    public final void onVolumeChanged(Volume volume) {
        if (volume.isMuted) {
            // Muting sets the engine volume to 0 without touching the stored value, so that value
            // is still there for a later unmute.
            this.exoPlayer.setVolume(0f);
            if (this.volume != null && !this.volume.isMuted) {
                this.eventEmitter.emit(new PlayerEvent.Muted());
            }
        } else {
            // Example: a value of 40 gives 0.4f and a value of 100 gives 1.0f. This method does
            // not clamp the value.
            this.exoPlayer.setVolume(volume.value / 100f);
            // Unmuted fires only when the previous volume was muted; a change of value while
            // unmuted emits nothing.
            if (this.volume != null && this.volume.isMuted) {
                this.eventEmitter.emit(new PlayerEvent.Unmuted());
            }
        }
        // Stored after the events, so the comparisons above use the previous value.
        this.volume = volume;
    }

    @Override // com.bitmovin.player.base.internal.Disposable
    public void dispose() {
        ci.c.m(this.scope, null);
    }
}
