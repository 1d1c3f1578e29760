/*
 * Wires a player-level EventEmitter2 into the source-level emitter and returns that source
 * emitter. Both providers are read once per get call, and the setter runs before the object is
 * returned, so callers of get receive it already wired.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.events.PlayerEventEmitterAware;
import com.google.android.gms.internal.ads.q21;

import ci.c;

import javax.inject.Provider;

import tm.b_2;

public final class EventEmitterFactory implements b_2 {

    public final Provider sourceEventEmitterProvider;

    public final Provider playerEventEmitterProvider;

    /**
     * The source provider is declared as q21 here but stored in a plain Provider field.
     */
    public EventEmitterFactory(q21 sourceEventEmitterProvider, Provider playerEventEmitterProvider) {
        this.sourceEventEmitterProvider = sourceEventEmitterProvider;
        this.playerEventEmitterProvider = playerEventEmitterProvider;
    }

    @Override
    public final Object get() {
        // The value from sourceEventEmitterProvider is cast to PlayerEventEmitterAware; anything
        // else fails here with ClassCastException.
        PlayerEventEmitterAware playerEventEmitterAware = (PlayerEventEmitterAware) this.sourceEventEmitterProvider.get();
        EventEmitter2 eventEmitter2 = (EventEmitter2) this.playerEventEmitterProvider.get();
        ExoPlayerModule.INSTANCE.getClass();
        c.r(playerEventEmitterAware, "sourceEventEmitter");
        c.r(eventEmitter2, "playerEventEmitter");
        playerEventEmitterAware.setPlayerEventEmitter(eventEmitter2);
        return playerEventEmitterAware;
    }
}
