/*
 * Creates a new ImaAdBreakRelayRegistry on each get, using the scope provider taken from the
 * injected provider.
 */
package com.bitmovin.player.core.ima;

import com.bitmovin.player.base.internal.util.ScopeProvider;

import javax.inject.Provider;

import tm.b_2;

public final class ImaAdBreakRelayRegistryFactory implements b_2 {
    public final Provider scopeProvider;

    public ImaAdBreakRelayRegistryFactory(Provider provider) {
        this.scopeProvider = provider;
    }

    @Override
    public final Object get() {
        return new ImaAdBreakRelayRegistry((ScopeProvider) this.scopeProvider.get());
    }
}
