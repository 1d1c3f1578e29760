/*
 * Builds a SubtitleTracksObserver from a scope provider, a source store and a source event emitter
 * taken from injected providers.
 */
package com.bitmovin.player.core.subtitle;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.state.SourceStore2;

import javax.inject.Provider;

public final class SubtitleSessionFactory implements tm.b_2 {
    public final Provider<ScopeProvider> scopeProviderProvider;
    public final Provider<SourceStore2> storeProvider;
    public final Provider<SourceEventEmitter2> eventEmitterProvider;

    public SubtitleSessionFactory(Provider<ScopeProvider> scopeProviderProvider, Provider<SourceStore2> storeProvider, Provider<SourceEventEmitter2> eventEmitterProvider) {
        this.scopeProviderProvider = scopeProviderProvider;
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
    }

    @Override
    public final Object get() {
        return new SubtitleTracksObserver(this.scopeProviderProvider.get(), this.storeProvider.get(), this.eventEmitterProvider.get());
    }
}
