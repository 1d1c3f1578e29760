/*
 * Provider that, on each get, builds a new PlaybackStateStore from the PlayerStore and the
 * PlayerStateStore2 supplied by its injected providers.
 */
package com.bitmovin.player.core.state;

import javax.inject.Provider;

public final class StateHolderFactory implements tm.b_2 {
    public final Provider stateProvider;
    public final Provider actionsProvider;

    public StateHolderFactory(Provider provider, Provider provider2) {
        stateProvider = provider;
        actionsProvider = provider2;
    }

    @Override
    public final Object get() {
        return new PlaybackStateStore((PlayerStore) stateProvider.get(), (PlayerStateStore2) actionsProvider.get());
    }
}
