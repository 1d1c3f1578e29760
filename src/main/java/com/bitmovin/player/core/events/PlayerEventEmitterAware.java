package com.bitmovin.player.core.events;

/**
 * Implementations receive the player emitter after construction; calls made before this is set
 * have no emitter to use.
 */
public interface PlayerEventEmitterAware extends ExecutorHolder {
    /**
     * Set a reference to the internal player event emitter
     * @param eventEmitter internal player event emitter
     */
    void setPlayerEventEmitter(PlayerEventEmitter eventEmitter);
}
