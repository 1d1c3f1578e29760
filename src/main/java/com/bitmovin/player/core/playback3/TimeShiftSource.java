/*
 * Reports duration, maximum time shift, position and time shift as doubles, registers a
 * PlaybackService listener, and is disposable.
 */
package com.bitmovin.player.core.playback3;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.source.PlaybackService;

public interface TimeShiftSource extends Disposable {
    double getDuration();

    double getMaxTimeShift();

    double getPosition();

    double getTimeShift();

    void addListener(PlaybackService playbackService);
}
