/*
 * A dependency-injection factory that builds a new DefaultSeekHandler on each get, from whatever
 * emitter its provider returns at that moment.
 */
package com.bitmovin.player.core.playback4;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DefaultSeekHandlerFactory implements Factory {
    public DefaultSeekHandlerFactory(Provider eventEmitter) {
        this.eventEmitterProvider = eventEmitter;
    }

    public final Provider eventEmitterProvider;

    @Override
    public Object get() {
        return new DefaultSeekHandler((com.bitmovin.player.core.events.EventEmitter2) eventEmitterProvider.get());
    }

}
