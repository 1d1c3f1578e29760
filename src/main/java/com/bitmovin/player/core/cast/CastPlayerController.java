/*
 * Declares playback speed, seeking, time shifting and track selection on the cast player, on top
 * of private cast event subscription and disposal.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.events.EventSubscriber;
import com.bitmovin.player.core.source.PlaybackSource;
import com.bitmovin.player.event.PrivateCastEvent;

/**
 * Playback and track selection operations on the cast player.
 */
public interface CastPlayerController extends EventSubscriber<PrivateCastEvent>, Disposable {

    // --- Playback ---
    public void setPlaybackSpeed(float speed);
    /**
     * The position is given in seconds within the named source.
     */
    public void seekTo(PlaybackSource source, double positionSeconds);
    public void timeShift(double deltaSeconds);

    // --- Track selection ---
    public void setSubtitle(String trackId);
    /**
     * Audio and subtitle tracks are both chosen by their string id.
     */
    public void setAudio(String trackId);

}
