/*
 * Turns an item id and an event-emitter-aware object into a new di.PlayerComponent, bound to the
 * stored player and playlist components, one per createSource call.
 */
package com.bitmovin.player.core.di;

import com.bitmovin.player.core.events.PlayerEventEmitterAware;

import di.PlayerComponent;

public final class SourceComponentFactory implements ItemComponents.ItemFactory {
    public final PlayerComponent2 parent;
    public final PlaylistComponent2 playlistComponent;

    public SourceComponentFactory(PlayerComponent2 parent, PlaylistComponent2 playlistComponent) {
        this.parent = parent;
        this.playlistComponent = playlistComponent;
    }

    @Override
    public PlayerComponent createSource(String itemId, PlayerEventEmitterAware playerEventEmitterAware) {
        // getClass on a null argument throws NullPointerException, so a null id or emitter fails
        // here before any component is built.
        itemId.getClass();
        playerEventEmitterAware.getClass();
        return new PlayerComponent(parent, playlistComponent, itemId, playerEventEmitterAware, 0);
    }
}
