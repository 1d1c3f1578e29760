/*
 * Builds a SourceSubtitleLoader from a source id, source store and scope provider, each taken from
 * its injected provider when get() runs.
 */
package com.bitmovin.player.core.subtitle;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.SourceStore2;

import javax.inject.Provider;

public final class SourceSubtitleLoaderFactory implements tm.b_2 {
    public final Provider<String> sourceIdProvider;
    public final Provider<SourceStore2> storeProvider;
    public final Provider<ScopeProvider> scopeProviderProvider;

    public SourceSubtitleLoaderFactory(Provider<String> sourceIdProvider, Provider<SourceStore2> storeProvider, Provider<ScopeProvider> scopeProviderProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.storeProvider = storeProvider;
        this.scopeProviderProvider = scopeProviderProvider;
    }

    @Override
    public final Object get() {
        String str = this.sourceIdProvider.get();
        SourceStore2 sourceStore2 = this.storeProvider.get();
        ScopeProvider scopeProvider = this.scopeProviderProvider.get();
        return new SourceSubtitleLoader(str, sourceStore2, scopeProvider);
    }
}
