/*
 * Builds a new SourceProviderImpl on each get call from a store provider and a registry provider,
 * cast to StateStore2 and ListenerRegistry.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.core.state.StateStore2;

import javax.inject.Provider;

public final class SourceProviderImplFactory implements tm.b_2 {
    public final Provider sourceRegistryProvider;
    public final Provider storeProvider;

    public SourceProviderImplFactory(Provider provider, Provider provider2) {
        this.storeProvider = provider;
        this.sourceRegistryProvider = provider2;
    }

    @Override
    public final Object get() {
        return new SourceProviderImpl((StateStore2) this.storeProvider.get(), (ListenerRegistry) this.sourceRegistryProvider.get());
    }
}
