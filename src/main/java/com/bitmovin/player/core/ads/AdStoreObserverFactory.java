/*
 * Builds a new AdStoreObserver on each get() from the scope provider, state store and ad playback
 * controller providers. The observer's constructor wires up the volume flow, so each call creates
 * another such wiring with its own scope to dispose.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.StateStore2;

import tm.b_2;

import javax.inject.Provider;

public final class AdStoreObserverFactory implements b_2 {
    public final Provider<AdPlaybackController> advertisingServiceProvider;
    public final Provider<ScopeProvider> scopeProviderProvider;
    public final Provider<StateStore2> storeProvider;

    public AdStoreObserverFactory(Provider<ScopeProvider> provider, Provider<StateStore2> provider2, Provider<AdPlaybackController> provider3) {
        this.scopeProviderProvider = provider;
        this.storeProvider = provider2;
        this.advertisingServiceProvider = provider3;
    }

    @Override
    public final Object get() {
        return new AdStoreObserver(this.scopeProviderProvider.get(), this.storeProvider.get(), this.advertisingServiceProvider.get());
    }
}
