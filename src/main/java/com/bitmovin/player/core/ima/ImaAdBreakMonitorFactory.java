/*
 * Builds an ImaAdBreakMonitor from three injected providers: a scope provider, an event emitter
 * and a relay provider.
 */
package com.bitmovin.player.core.ima;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.EventEmitter2;

import javax.inject.Provider;

import tm.b_2;

public final class ImaAdBreakMonitorFactory implements b_2 {
    public final Provider scopeProvider;
    public final Provider eventEmitter;
    public final Provider imaAdEventRelayProvider;

    public ImaAdBreakMonitorFactory(Provider provider, Provider provider2, Provider provider3) {
        this.scopeProvider = provider;
        this.eventEmitter = provider2;
        this.imaAdEventRelayProvider = provider3;
    }

    @Override
    public final Object get() {
        // Each get fetches fresh values from the providers and returns a new monitor. The casts
        // fail if a provider yields another type.
        return new ImaAdBreakMonitor((ScopeProvider) this.scopeProvider.get(), (EventEmitter2) this.eventEmitter.get(), (ImaAdEventRelayProvider) this.imaAdEventRelayProvider.get());
    }
}
