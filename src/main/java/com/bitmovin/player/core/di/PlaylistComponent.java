/*
 * getPlaylistManager and getSessionController give a playlist graph's two central objects, and
 * createSubcomponentFactory gives its per-source graphs. ComponentFactory builds such a graph from
 * a PlaylistConfig. PlayerComponentFactory adds no members and only marks what a player graph
 * hands out, which PlayerEngine widens back to ComponentFactory.
 */
package com.bitmovin.player.core.di;

import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.source.PlaybackApi;
import com.bitmovin.player.core.source.SourceRegistry;

/**
 * A playlist-scoped graph: the registry of its sources, the playback API the player talks to and
 * the factory of the per-source graphs.
 */
public interface PlaylistComponent {
    SourceRegistry getPlaylistManager();

    PlaybackApi getSessionController();

    ItemComponents.ItemFactory createSubcomponentFactory();

    /** Builds a new playlist graph for a playlist config. */
    interface ComponentFactory {
        PlaylistComponent createPlaylist(PlaylistConfig playlistConfig);
    }

    /** The factory a player graph hands out for its playlist graphs. */
    interface PlayerComponentFactory extends ComponentFactory {
    }
}
