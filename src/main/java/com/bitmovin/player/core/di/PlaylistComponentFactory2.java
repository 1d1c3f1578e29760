/*
 * Factory that combines each PlaylistConfig with the stored PlayerComponent3 parent in a new
 * PlaylistComponent3, one per createPlaylist call.
 */
package com.bitmovin.player.core.di;

import com.bitmovin.player.api.playlist.PlaylistConfig;

public final class PlaylistComponentFactory2 implements PlaylistComponent.PlayerComponentFactory {
    public final PlayerComponent3 parent;

    public PlaylistComponentFactory2(PlayerComponent3 parent) {
        this.parent = parent;
    }

    @Override
    public PlaylistComponent createPlaylist(PlaylistConfig playlistConfig) {
        return new PlaylistComponent3(parent, playlistConfig);
    }
}
