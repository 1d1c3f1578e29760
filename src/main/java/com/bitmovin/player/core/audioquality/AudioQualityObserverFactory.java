/*
 * Each get() yields a new observer. Because the observer starts collecting in its constructor,
 * each get() also launches a coroutine that runs until that observer is disposed.
 */
package com.bitmovin.player.core.audioquality;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.SourceStore2;

import javax.inject.Provider;

import tm.b_2;

/** Creates an AudioQualityObserver per get() from the source id, the source store and a scope provider. */
public final class AudioQualityObserverFactory implements b_2 {
    public final Provider sourceIdProvider;
    public final Provider storeProvider;
    public final Provider scopeProviderProvider;

    public AudioQualityObserverFactory(Provider sourceIdProvider, Provider storeProvider, Provider scopeProviderProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.storeProvider = storeProvider;
        this.scopeProviderProvider = scopeProviderProvider;
    }

    @Override
    public final Object get() {
        // Casts follow constructor order: id, store, scope provider.
        return new AudioQualityObserver((String) this.sourceIdProvider.get(), (SourceStore2) this.storeProvider.get(),
                (ScopeProvider) this.scopeProviderProvider.get());
    }
}
