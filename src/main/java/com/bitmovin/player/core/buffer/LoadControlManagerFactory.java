/*
 * Builds a new LoadControlManager on each get() call from providers of the scope provider, the
 * state store and the gated load control, in that order. Because the constructor starts
 * collectors, each call starts a new set of them.
 */
package com.bitmovin.player.core.buffer;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.StateStore2;
import com.bitmovin.player.core.exoplayer.GatedLoadControl;

import javax.inject.Provider;

public final class LoadControlManagerFactory implements tm.b_2 {
    public final Provider loadControlProvider;
    public final Provider scopeProviderProvider;
    public final Provider storeProvider;

    public LoadControlManagerFactory(Provider provider, Provider provider2, Provider provider3) {
        this.scopeProviderProvider = provider;
        this.storeProvider = provider2;
        this.loadControlProvider = provider3;
    }

    @Override
    public final Object get() {
        return new LoadControlManager((ScopeProvider) this.scopeProviderProvider.get(), (StateStore2) this.storeProvider.get(), (GatedLoadControl) this.loadControlProvider.get());
    }
}
