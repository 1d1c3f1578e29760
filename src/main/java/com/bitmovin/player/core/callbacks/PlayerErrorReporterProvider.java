/*
 * Builds the wrapped factory once, in the constructor, from the context and event emitter
 * providers. Every get() then goes through that single factory instance.
 */
package com.bitmovin.player.core.callbacks;

import javax.inject.Provider;

/**
 * The DI graphs' name for core.r.b_2, the factory of the player's error reporter
 * (PlayerErrorReporter = core.r.a_2): each get() hands on to it.
 */
public final class PlayerErrorReporterProvider implements tm.b_2 {
    private final com.bitmovin.player.core.r.b_2 factory;

    public PlayerErrorReporterProvider(Provider contextProvider, Provider eventEmitterProvider) {
        this.factory = new com.bitmovin.player.core.r.b_2(contextProvider, eventEmitterProvider);
    }

    @Override
    public Object get() {
        return factory.get();
    }
}
