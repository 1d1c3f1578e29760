/*
 * Builds a new StoreSourceChangeListener around the StateStore2 its single provider yields, once
 * per get() call.
 */
package com.bitmovin.player.core.playback3;

import com.bitmovin.player.core.state.StateStore2;
import javax.inject.Provider;
import tm.b_2;

public final class StoreObserverFactory implements b_2 {

    public final Provider storeProvider;

    public StoreObserverFactory(Provider provider) {
        this.storeProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new StoreSourceChangeListener((StateStore2) this.storeProvider.get());
    }
}
