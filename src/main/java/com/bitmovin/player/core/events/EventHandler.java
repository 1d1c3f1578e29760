/*
 * Single-method callback that receives an EventEmitterBase to handle.
 */
package com.bitmovin.player.core.events;

public interface EventHandler<E extends EventEmitterBase> {
    void handle(EventEmitterBase event);
}
