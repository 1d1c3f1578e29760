/*
 * Lets an implementer supply a ComponentFactory getter instead of createPlayerComponentFactory.
 * The method reference calls getPlaylistComponentFactory once, when it is created, and then
 * forwards to that factory's createPlaylist.
 */
package com.bitmovin.player.core.di;

/** A player graph whose playlist graphs come from {@link #getPlaylistComponentFactory()}. */
public interface PlayerComponentHolder extends PlayerEngine {
    PlaylistComponent.ComponentFactory getPlaylistComponentFactory();

    @Override
    default PlaylistComponent.PlayerComponentFactory createPlayerComponentFactory() {
        return getPlaylistComponentFactory()::createPlaylist;
    }
}
