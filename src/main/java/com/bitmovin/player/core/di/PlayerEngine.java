/*
 * Implementers supply getPlayer and createPlayerComponentFactory. playlistComponentFactory returns
 * whatever createPlayerComponentFactory returns, seen as the wider ComponentFactory type.
 */
package com.bitmovin.player.core.di;

import com.bitmovin.player.api.Player;

/**
 * A player-scoped graph: it gives the player and builds the playlist graphs below it.
 */
public interface PlayerEngine {
    Player getPlayer();

    PlaylistComponent.PlayerComponentFactory createPlayerComponentFactory();

    default PlaylistComponent.ComponentFactory playlistComponentFactory() {
        return createPlayerComponentFactory();
    }
}
