/*
 * Supplies a new MutedStateSynchronizer on each get(), built from four injected providers: a scope
 * provider, a player store, an event emitter and a cast context.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.state.PlayerStore;

import javax.inject.Provider;

public final class MutedStateSynchronizerFactory implements tm.b_2 {
    public final Provider scopeProviderProvider;
    public final Provider storeProvider;
    public final Provider eventEmitterProvider;
    public final Provider castContextProvider;

    public MutedStateSynchronizerFactory(Provider scopeProviderProvider, Provider storeProvider, Provider eventEmitterProvider, Provider castContextProvider) {
        this.scopeProviderProvider = scopeProviderProvider;
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.castContextProvider = castContextProvider;
    }

    @Override
    public final Object get() {
        // Every call builds a separate synchronizer with its own scope, volume callback and store
        // subscriptions, so two get() calls leave two instances tracking the same store and
        // session until each one is disposed.
        return new MutedStateSynchronizer(
            (ScopeProvider) this.scopeProviderProvider.get(),
            (PlayerStore) this.storeProvider.get(),
            (EventEmitter2) this.eventEmitterProvider.get(),
            (com.google.android.gms.cast.framework.CastContext) this.castContextProvider.get()
        );
    }
}
