/*
 * Keeps the ad playback controller's volume and mute state in line with the player's volume in the
 * state store. The constructor creates its own scope, pairs the store's volume flow with a handler
 * that calls applyVolume for each value, and ties that pairing to the scope. The scope has to
 * exist before the flow is tied to it.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.StateStore2;
import com.bitmovin.player.core.connection.Volume;

import flow.t1_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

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
        // Created here and owned by this observer; dispose works on this same scope.
        wn.b0_2 coroutineScope = scopeProvider.createScope(null);
        this.scope = coroutineScope;
        t1_2<Volume> volumeFlow = store.getPlayerState().volume.getFlow();
        Function2<Volume, Continuation<? super Unit>, Object> onVolume = (volume, continuation) -> {
            applyVolume(volume);
            return Unit.INSTANCE;
        };
        qg.b_2.Y(qg.b_2.d0(onVolume, volumeFlow), coroutineScope);
    }

    /**
     * The ad player follows the player's volume. The level is set before muting, so the level is
     * kept while muted and restored on unmute.
     */
    public final void applyVolume(Volume volume) {
        // Both the level and the mute call run for every value, even when only one of them
        // changed.
        this.advertisingService.setVolume(volume.value);
        if (volume.isMuted) {
            this.advertisingService.mute();
        } else {
            this.advertisingService.unmute();
        }
    }

    @Override
    public final void dispose() {
        ci.c.m(this.scope, null);
    }
}
