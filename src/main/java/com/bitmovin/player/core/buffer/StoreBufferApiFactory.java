/*
 * Dependency-injection factory that takes the PlayerStore from its provider and builds a fresh
 * StoreBufferApi around it on each get call.
 */
package com.bitmovin.player.core.buffer;

import com.bitmovin.player.core.state.PlayerStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StoreBufferApiFactory implements Factory {
    public final Provider storeProvider;

    public StoreBufferApiFactory(Provider storeProvider) {
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object get() {
        PlayerStore playerStore = (PlayerStore) this.storeProvider.get();
        return new StoreBufferApi(playerStore);
    }
}
