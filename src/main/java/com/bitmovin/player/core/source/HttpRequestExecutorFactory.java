/*
 * Dagger factory that builds a new HttpRequestExecutor on each get(), casting the provided value
 * to ScopeProvider, so a provider of another type fails there with ClassCastException.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.base.internal.util.ScopeProvider;

import javax.inject.Provider;

public final class HttpRequestExecutorFactory implements dagger.internal.Factory {
    public final Provider scopeProvider;

    public HttpRequestExecutorFactory(Provider provider) {
        this.scopeProvider = provider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return new HttpRequestExecutor((ScopeProvider) this.scopeProvider.get());
    }
}
