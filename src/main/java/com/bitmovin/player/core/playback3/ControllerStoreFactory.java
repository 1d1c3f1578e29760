/*
 * Builds a LiveLatencyController from scope provider, state store, player config and event emitter
 * providers, resolving all four on each get() call. The controller's constructor opens its own
 * scope and starts collecting playback time, so each call starts one more collector.
 */
package com.bitmovin.player.core.playback3;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.state.StateStore2;
import com.google.android.gms.internal.ads.q21;
import javax.inject.Provider;
import tm.b_2;

public final class ControllerStoreFactory implements b_2 {

    public final Provider scopeProviderProvider;

    public final Provider storeProvider;
    public final Provider eventEmitterProvider;
    public final Provider config;

    public ControllerStoreFactory(Provider provider, Provider provider2, q21 configProvider, Provider provider3) {
        this.scopeProviderProvider = provider;
        this.storeProvider = provider2;
        this.config = configProvider;
        this.eventEmitterProvider = provider3;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each controller made here must be disposed to cancel the scope its constructor creates;
        // nothing here keeps a reference to it.
        return new LiveLatencyController((ScopeProvider) this.scopeProviderProvider.get(), (StateStore2) this.storeProvider.get(), (PlayerConfig) this.config.get(), (EventEmitter2) this.eventEmitterProvider.get());
    }
}
