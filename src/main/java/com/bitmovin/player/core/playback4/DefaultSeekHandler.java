/*
 * Stands in wherever no session exists, so any seek leaves playback untouched.
 */
package com.bitmovin.player.core.playback4;

import com.bitmovin.player.core.callbacks.SessionWarningsKt;
import com.bitmovin.player.core.source.PlaybackSource;

import ci.Intrinsics;

/**
 * Seek handler that does not seek but only warns that no session is active.
 * */
public final class DefaultSeekHandler implements SeekHandler {
    public DefaultSeekHandler(com.bitmovin.player.core.events.EventEmitter2 eventEmitter) {
        Intrinsics.checkNotNullParameter(eventEmitter, "eventEmitter");

        this.eventEmitter = eventEmitter;
    }
    
    public final com.bitmovin.player.core.events.EventEmitter2 eventEmitter;
    
    @Override
    public void seek(PlaybackSource source, double time) {
        // The source and time are ignored; the helper gets only the emitter and the name of the
        // rejected call.
        SessionWarningsKt.warnNoActiveSession(eventEmitter, "seek");
    }
}
