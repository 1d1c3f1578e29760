/*
 * Builds a new PreferredAudioTracker on each get() from a scope provider, a StateStore2 and a
 * CastPlayerController. The third provider, kept in the field dependencies, must yield the
 * CastPlayerController; a mismatched type fails its cast only when get() runs.
 */
package com.bitmovin.player.core.audiotracks;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.cast.CastPlayerController;
import com.bitmovin.player.core.state.StateStore2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SourceEventObserverFactory implements Factory {
    public final Provider dependencies;
    public final Provider scopeProvider;
    public final Provider store;

    public SourceEventObserverFactory(Provider scopeProvider, Provider store, Provider provider) {
        this.scopeProvider = scopeProvider;
        this.store = store;
        this.dependencies = provider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return new PreferredAudioTracker((ScopeProvider) this.scopeProvider.get(), (StateStore2) this.store.get(), (CastPlayerController) this.dependencies.get());
    }
}
