/*
 * Creates a new ScopedStoreObserver on each get call. It takes the scope provider, player store,
 * event emitter and playback engine from four providers in that order. Each instance starts its
 * own volume collection.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.state.PlayerStore;

import javax.inject.Provider;

public final class ScopedStoreObserverFactory implements tm.b_2 {
    public final Provider eventEmitterProvider;
    public final Provider exoPlayerProvider;
    public final Provider scopeProviderProvider;
    public final Provider storeProvider;

    public ScopedStoreObserverFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.scopeProviderProvider = provider;
        this.storeProvider = provider2;
        this.eventEmitterProvider = provider3;
        this.exoPlayerProvider = provider4;
    }

    @Override
    public final Object get() {
        // Provider values are cast here, so a wrong type shows up as ClassCastException only when
        // get runs.
        return new ScopedStoreObserver((ScopeProvider) this.scopeProviderProvider.get(), (PlayerStore) this.storeProvider.get(), (EventEmitter2) this.eventEmitterProvider.get(), (PlaybackEngine) this.exoPlayerProvider.get());
    }
}
