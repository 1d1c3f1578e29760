/*
 * Each createPlaylist call builds a new PlaylistComponent2 under the same parent with freshly
 * created ScheduleSource, ServiceModule and Placeholder modules. No two playlists share module
 * instances; they share only the parent. The parent field is public and final, so it is fixed at
 * construction.
 */
package com.bitmovin.player.core.di;

import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.di2.Placeholder;
import com.bitmovin.player.core.di2.ScheduleSource;
import com.bitmovin.player.core.di2.ServiceModule;

/**
 * Creates playlist components for a PlayerComponent2 parent, each with its own module instances.
 */
public final class AltPlaylistComponentFactory implements PlaylistComponent.ComponentFactory {
    public final PlayerComponent2 parent;

    public AltPlaylistComponentFactory(PlayerComponent2 parent) {
        this.parent = parent;
    }

    @Override
    public PlaylistComponent createPlaylist(PlaylistConfig playlistConfig) {
        return new PlaylistComponent2(parent, new ScheduleSource(), new ServiceModule(), new Placeholder(), playlistConfig);
    }
}
