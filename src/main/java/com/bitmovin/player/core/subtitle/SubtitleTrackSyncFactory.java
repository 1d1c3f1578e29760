/*
 * Builds a SubtitleTrackSync from a state store, scope provider and subtitle track controller,
 * each taken from its injected provider when get() runs.
 */
package com.bitmovin.player.core.subtitle;

import com.bitmovin.player.api.media.subtitle.SubtitleTrackController;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.StateStore2;

import javax.inject.Provider;

public final class SubtitleTrackSyncFactory implements tm.b_2 {
    public final Provider<StateStore2> storeProvider;
    public final Provider<ScopeProvider> scopeProviderProvider;
    public final Provider<SubtitleTrackController> subtitleTrackControllerProvider;

    public SubtitleTrackSyncFactory(Provider<StateStore2> storeProvider, Provider<ScopeProvider> scopeProviderProvider, Provider<SubtitleTrackController> subtitleTrackControllerProvider) {
        this.storeProvider = storeProvider;
        this.scopeProviderProvider = scopeProviderProvider;
        this.subtitleTrackControllerProvider = subtitleTrackControllerProvider;
    }

    @Override
    public final Object get() {
        StateStore2 stateStore2 = this.storeProvider.get();
        ScopeProvider scopeProvider = this.scopeProviderProvider.get();
        SubtitleTrackController subtitleTrackController = this.subtitleTrackControllerProvider.get();
        return new SubtitleTrackSync(stateStore2, scopeProvider, subtitleTrackController);
    }
}
