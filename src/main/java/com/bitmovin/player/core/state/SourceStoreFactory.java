/*
 * Provider that, on each get, casts what its two providers supply to StoreAccess and
 * PlaybackControlStore and builds a new PlayerStateStore from them.
 */
package com.bitmovin.player.core.state;

import javax.inject.Provider;

public final class SourceStoreFactory implements tm.b_2 {
    public final Provider storeProvider;
    public final Provider dispatcherProvider;

    public SourceStoreFactory(Provider provider, Provider provider2) {
        storeProvider = provider;
        dispatcherProvider = provider2;
    }

    @Override
    public final Object get() {
        return new PlayerStateStore((StoreAccess) storeProvider.get(), (PlaybackControlStore) dispatcherProvider.get());
    }
}
