/*
 * Declares the operations of one playback path. The mode controller holds a local and a remote
 * implementation and calls play and pause on whichever one the cast connection state selects.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.api.SeekMode;
import com.bitmovin.player.base.internal.Disposable;

public interface PlaybackService extends Disposable {
    int getDroppedVideoFrames();

    float getPlaybackSpeed();

    boolean isLive();

    void loadSourceAt(double time, PlaybackSource source);

    void pause();

    void play();

    void prepareAt(double time, boolean playWhenReady);

    void seek(double time);

    void seekTo(double time, boolean completeSeekAfterTimeShift);

    void setPlaybackSpeed(float speed);

    void setSeekMode(SeekMode mode);

    void setVolume(float volume);

    void replay();

    void timeShift(double targetTime);
}
