/*
 * Builds a new DefaultBufferLevelProvider on each get() call from a store provider and a local
 * buffer level provider, given to the constructor in that order.
 */
package com.bitmovin.player.core.buffer;

import com.bitmovin.player.core.state.SourceStore2;

import javax.inject.Provider;

public final class DefaultBufferLevelProviderFactory implements tm.b_2 {
    public final Provider localBufferLevelProvider;
    public final Provider storeProvider;

    public DefaultBufferLevelProviderFactory(Provider provider, Provider provider2) {
        this.storeProvider = provider;
        this.localBufferLevelProvider = provider2;
    }

    @Override
    public final Object get() {
        return new DefaultBufferLevelProvider((SourceStore2) this.storeProvider.get(), (BufferLevelProvider2) this.localBufferLevelProvider.get());
    }
}
