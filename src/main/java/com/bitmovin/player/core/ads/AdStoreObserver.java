package com.bitmovin.player.core.ads;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.StateStore2;
import player.bridge.PlayerStateHandler;

import flow.t1_2;

/**
 * Reacts to player state updates on its own coroutine scope, starting at construction.
 */
public final class AdStoreObserver implements Disposable {
    public final AdPlaybackController advertisingService;
    public final wn.b0_2 scope;
    public final StateStore2 store;

    public AdStoreObserver(ScopeProvider scopeProvider, StateStore2 store, AdPlaybackController advertisingService) {
        ci.c.r(scopeProvider, "scopeProvider");
        ci.c.r(store, "store");
        ci.c.r(advertisingService, "advertisingService");
        this.store = store;
        this.advertisingService = advertisingService;
        wn.b0_2 coroutineScope = scopeProvider.createScope(null);
        this.scope = coroutineScope;
        t1_2 stateFlow = store.getStore().state.getStateFlow();
        // Collection starts at once and runs until the scope is cancelled.
        qg.b_2.Y(qg.b_2.d0(new PlayerStateHandler(this, 0), stateFlow), coroutineScope);
    }

    @Override
    public final void dispose() {
        // Cancelling the scope stops the state collection; no further updates are handled.
        ci.c.m(this.scope, null);
    }
}
