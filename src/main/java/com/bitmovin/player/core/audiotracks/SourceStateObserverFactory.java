/*
 * Builds a new AudioQualityTracker on each get() from a scope provider, a SourceStore2 and a
 * SourceEventEmitter2, resolved in that order. The constructor's third argument is stored as
 * eventEmitter, and because all providers are raw, a wrong binding fails as a ClassCastException
 * only when get() runs.
 */
package com.bitmovin.player.core.audiotracks;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.state.SourceStore2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SourceStateObserverFactory implements Factory {
    public final Provider eventEmitter;
    public final Provider scopeProvider;
    public final Provider store;

    public SourceStateObserverFactory(Provider scopeProvider, Provider store, Provider provider) {
        this.scopeProvider = scopeProvider;
        this.store = store;
        this.eventEmitter = provider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return new AudioQualityTracker((ScopeProvider) this.scopeProvider.get(), (SourceStore2) this.store.get(), (SourceEventEmitter2) this.eventEmitter.get());
    }
}
