/*
 * Creates CastSourceHandler instances on demand, reading both collaborators from providers at call
 * time.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback4.ActiveSourceListener;

import javax.inject.Provider;

/**
 * Builds a new CastSourceHandler on each get() from the emitter and the playlist transition
 * listener.
 */
public final class RemoteControllerFactory implements tm.b_2 {
    public final Provider eventEmitterProvider;
    /**
     * Despite its name, this provider must yield an ActiveSourceListener, because get() casts its
     * value to that type.
     */
    public final Provider castSessionProvider;

    public RemoteControllerFactory(Provider eventEmitterProvider, Provider castSessionProvider) {
        this.eventEmitterProvider = eventEmitterProvider;
        this.castSessionProvider = castSessionProvider;
    }

    @Override
    public final Object get() {
        // Provider values are cast in constructor order, so a wrong type throws ClassCastException
        // here.
        return new CastSourceHandler(
            (EventEmitter2) this.eventEmitterProvider.get(),
            (ActiveSourceListener) this.castSessionProvider.get()
        );
    }
}
