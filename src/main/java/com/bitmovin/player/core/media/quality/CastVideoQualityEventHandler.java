/*
 * Holds a cast video quality tracker and an integer kind, and implements the private cast event
 * handler with an empty handle. Receiving either event therefore leaves the tracker unchanged.
 */
package com.bitmovin.player.core.media.quality;

import com.bitmovin.player.core.events.EventEmitterBase;
import com.bitmovin.player.core.events.EventHandler;
import com.bitmovin.player.event.PrivateCastEvent;

/**
 * The cast video quality tracker's handler of the receiver's quality events, chosen by kind: 0 for
 * GetAvailableVideoQualities, 1 for RemoteVideoQualityChanged (the video twin of
 * app.audio.AudioQualityEventHandler). The two events carry no qualities (nothing on the cast
 * session reports any), so neither changes the tracker: its current quality is the one of the
 * receiver's player state.
 */
public final class CastVideoQualityEventHandler implements EventHandler<PrivateCastEvent> {
    public final CastVideoQualityTracker tracker;
    /**
     * Selects the event this handler is registered for. handle never reads it, so both kinds
     * behave alike.
     */
    public final int kind;

    public CastVideoQualityEventHandler(CastVideoQualityTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    /**
     * The body is empty, so the tracker field is only held, never used, by this class.
     */
    @Override
    public void handle(EventEmitterBase event) {
        // Nothing to take over from the event (see the class comment).
    }
}
