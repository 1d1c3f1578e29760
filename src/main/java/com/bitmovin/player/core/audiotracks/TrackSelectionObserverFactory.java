/*
 * Builds a new TrackSelectionObserver on each get(), resolving store, track selector and scope
 * provider in the order the observer's constructor takes them, which puts the scope provider last.
 * Each observer launches its own collector coroutine, so every get() starts another one that runs
 * until that observer is disposed.
 */
package com.bitmovin.player.core.audiotracks;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.trackselection.BitmovinTrackSelector;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TrackSelectionObserverFactory implements Factory {
    public final Provider scopeProvider;
    public final Provider store;
    public final Provider trackSelector;

    public TrackSelectionObserverFactory(Provider store, Provider trackSelector, Provider scopeProvider) {
        this.store = store;
        this.trackSelector = trackSelector;
        this.scopeProvider = scopeProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return new TrackSelectionObserver((SourceStore2) this.store.get(), (BitmovinTrackSelector) this.trackSelector.get(), (ScopeProvider) this.scopeProvider.get());
    }
}
