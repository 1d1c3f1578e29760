/*
 * Builds a new CastMediaLoader on each get() call by reading each of its three providers once.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.util.EmptyContainer;

import javax.inject.Provider;

/**
 * Creates {@link CastMediaLoader} instances from the injected providers.
 */
public final class CastMediaLoaderFactory implements tm.b_2 {

    public final Provider<EmptyContainer> dependencyCreatorProvider;
    public final Provider<ScopeProvider> scopeProviderProvider;
    public final Provider<EventEmitter2> eventEmitterProvider;

    public CastMediaLoaderFactory(
        Provider<EmptyContainer> dependencyCreatorProvider,
        Provider<ScopeProvider> scopeProviderProvider,
        Provider<EventEmitter2> eventEmitterProvider
    ) {
        this.dependencyCreatorProvider = dependencyCreatorProvider;
        this.scopeProviderProvider = scopeProviderProvider;
        this.eventEmitterProvider = eventEmitterProvider;
    }

    @Override
    public final Object get() {
        // The providers are read into locals in constructor-argument order. Because the loader's
        // constructor asks the scope provider for a named scope, every get() call also requests a
        // new scope.
        EmptyContainer dependencyCreator = dependencyCreatorProvider.get();
        ScopeProvider scopeProvider = scopeProviderProvider.get();
        EventEmitter2 eventEmitter = eventEmitterProvider.get();
        return new CastMediaLoader(dependencyCreator, scopeProvider, eventEmitter);
    }
}
