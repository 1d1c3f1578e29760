/*
 * Provider that, on each get, casts what its two injected providers supply to StateStore2 and
 * SourceStore and builds a new SourceStateStore from them.
 */
package com.bitmovin.player.core.state;

import javax.inject.Provider;

public final class PlaybackStoreFactory implements tm.b_2 {
    public final Provider storeProvider;
    public final Provider dispatcherProvider;

    public PlaybackStoreFactory(Provider provider, Provider provider2) {
        storeProvider = provider;
        dispatcherProvider = provider2;
    }

    @Override
    public final Object get() {
        return new SourceStateStore((StateStore2) storeProvider.get(), (SourceStore) dispatcherProvider.get());
    }
}
