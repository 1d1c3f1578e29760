/*
 * A non-instantiable holder for the ItemFactory type. PlaylistComponent.createSubcomponentFactory
 * hands out such a factory, and each createSource call yields the graph of one source id.
 */
package com.bitmovin.player.core.di;

import com.bitmovin.player.core.events.PlayerEventEmitterAware;

/** The per-source graphs of a playlist graph. */
public final class ItemComponents {
    private ItemComponents() {
    }

    /** Builds the graph of one source, given its id and the emitter its events go through. */
    public interface ItemFactory {
        ItemComponent createSource(String sourceId, PlayerEventEmitterAware sourceEventEmitter);
    }
}
