/*
 * Owns the list of pending cues and the player listener that fills it: the constructor creates a
 * CueGroupListener bound to this controller and registers it with the playback engine, and
 * dispose() unregisters it and sets the flag that makes any later onCues call return early.
 */
package com.bitmovin.player.core.subtitle;

import com.bitmovin.player.api.media.subtitle.Cue;
import com.bitmovin.player.api.media.subtitle.SubtitleTrackController;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.state.StateStore2;

import java.util.ArrayList;

public final class CueTrackController implements SubtitleDefaults, SubtitleTrackController {
    public final CueGroupListener cueListener;
    public final EventEmitter2 eventEmitter;
    public final PlaybackEngine exoPlayer;
    public final ArrayList<Cue> pendingCues;
    public final StateStore2 store;
    public boolean disposed = false;

    public CueTrackController(StateStore2 store, EventEmitter2 eventEmitter, PlaybackEngine exoPlayer) {
        ci.c.r(store, "store");
        ci.c.r(eventEmitter, "eventEmitter");
        ci.c.r(exoPlayer, "exoPlayer");
        this.store = store;
        this.eventEmitter = eventEmitter;
        this.exoPlayer = exoPlayer;
        // The list is created before the listener so it exists before the engine can call onCues.
        this.pendingCues = new ArrayList<>();
        CueGroupListener cueGroupListener = new CueGroupListener(this);
        this.cueListener = cueGroupListener;
        exoPlayer.addPlayerListener(cueGroupListener);
    }

    @Override
    public void dispose() {
        this.exoPlayer.removePlayerListener(this.cueListener);
        this.disposed = true;
    }
}
