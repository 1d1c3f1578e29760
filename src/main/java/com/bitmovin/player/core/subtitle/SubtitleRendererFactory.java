/*
 * Builds a CastPlayerStateObserver from a scope provider, a state store and a cast player
 * controller, each taken from its injected provider when get() runs.
 */
package com.bitmovin.player.core.subtitle;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.cast.CastPlayerController;
import com.bitmovin.player.core.state.StateStore2;

import javax.inject.Provider;

public final class SubtitleRendererFactory implements tm.b_2 {
    public final Provider<ScopeProvider> scopeProviderProvider;
    public final Provider<StateStore2> storeProvider;
    public final Provider<CastPlayerController> castPlayerControllerProvider;

    public SubtitleRendererFactory(Provider<ScopeProvider> scopeProviderProvider, Provider<StateStore2> storeProvider, Provider<CastPlayerController> castPlayerControllerProvider) {
        this.scopeProviderProvider = scopeProviderProvider;
        this.storeProvider = storeProvider;
        this.castPlayerControllerProvider = castPlayerControllerProvider;
    }

    @Override
    public final Object get() {
        ScopeProvider scopeProvider = this.scopeProviderProvider.get();
        StateStore2 stateStore2 = this.storeProvider.get();
        CastPlayerController castPlayerController = this.castPlayerControllerProvider.get();
        return new CastPlayerStateObserver(scopeProvider, stateStore2, castPlayerController);
    }
}
