/*
 * Builds a new AdEventForwarder on each get() call, taking the emitter the provider returns at
 * that moment.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.core.events.EventEmitter2;

import tm.b_2;

import javax.inject.Provider;

public final class AdEventForwarderFactory implements b_2 {
    public final Provider<EventEmitter2> eventEmitterProvider;

    public AdEventForwarderFactory(Provider<EventEmitter2> provider) {
        this.eventEmitterProvider = provider;
    }

    @Override
    public final Object get() {
        return new AdEventForwarder(this.eventEmitterProvider.get());
    }
}
