/*
 * Builds a PlaybackController from four injected providers, fetching each dependency only when
 * get() runs, so every call yields a new controller.
 */
package com.bitmovin.player.core.playback3;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.StateStore2;
import javax.inject.Provider;
import tm.b_2;

public final class ControllerFactory implements b_2 {

    public final Provider scopeProviderProvider;

    public final Provider storeProvider;
    public final Provider primaryTimeProvider;
    public final Provider secondaryTimeProvider;

    public ControllerFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.scopeProviderProvider = provider;
        this.storeProvider = provider2;
        this.primaryTimeProvider = provider3;
        this.secondaryTimeProvider = provider4;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Both time providers are PlaybackTimeProvider, so swapping the primary (third argument)
        // and secondary (fourth argument) would still compile; the order here is the only thing
        // keeping them apart.
        return new PlaybackController((ScopeProvider) this.scopeProviderProvider.get(), (StateStore2) this.storeProvider.get(), (PlaybackTimeProvider) this.primaryTimeProvider.get(), (PlaybackTimeProvider) this.secondaryTimeProvider.get());
    }
}
