package com.bitmovin.player.core.source;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.connection.Volume;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.state.PlayerStore;

import player.bridge.PlayerStateHandler;

/**
 * Forwards main player state changes to a handler for the lifetime of its own coroutine scope.
 */
public final class ScopedStoreObserver implements Disposable {
    public final wn.b0_2 scope;
    public final PlaybackEngine exoPlayer;
    public final EventEmitter2 eventEmitter;
    public final PlayerStore store;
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
        zn.t1_2 mainPlayerStateFlow = store.getState().mainPlayerState.getFlow();
        // Collection runs in the scope created above, so dispose(), which cancels that scope,
        // stops it.
        qg.b_2.Y(qg.b_2.d0(new PlayerStateHandler(this, 2), mainPlayerStateFlow), coroutineScope);
    }

    @Override // com.bitmovin.player.base.internal.Disposable
    public void dispose() {
        ci.c.m(this.scope, null);
    }
}
