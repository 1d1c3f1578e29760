package com.bitmovin.player.core.playback4;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.Player;
import com.bitmovin.player.core.exoplayer.MediaItemSourceIdKt;

/**
 * Media3 {@link Player.Listener} that forwards media item transitions
 * to the {@link PlaylistTransitionTracker}.
 */
public final class PlayerEventListener implements Player.Listener {
    public PlayerEventListener(PlaylistTransitionTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * The tracker that is notified when media item transitions occur.
     */
    public final PlaylistTransitionTracker tracker;

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        // A transition with no media item gives a null id, which the tracker ignores. Transitions
        // of every reason are handled alike.
        tracker.emitPlaylistTransition((String) tracker.store.getStore().activeSourceId.getValue(), mediaItem != null ? MediaItemSourceIdKt.getSourceId(mediaItem) : null);
    }
}
