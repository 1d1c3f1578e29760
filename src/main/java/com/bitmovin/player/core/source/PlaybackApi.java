package com.bitmovin.player.core.source;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.vr.VrApiRouter;

/**
 * Playback operations and queries for the current source; times are doubles, and the cue position
 * may be null.
 */
public interface PlaybackApi extends Disposable {
    AudioQuality getAudioQuality();

    BufferApi getBuffer();

    Double getCuePosition();

    double getCurrentTime();

    int getDroppedVideoFrames();

    double getMaxTimeShift();

    float getPlaybackSpeed();

    VrApiRouter getStatistics();

    PlaybackSource getSource();

    double getTimeShift();

    VideoQuality getVideoQuality();

    double getSeekableEnd();

    double getSeekableStart();

    boolean isAdPlaying();

    boolean isPaused();

    boolean isPlaying();

    boolean isStalled();

    void pause();

    void play();

    void reset();

    void scheduleAd(AdItem adItem);

    void seek(double time);

    void setPlaybackSpeed(float playbackSpeed);

    void setPreferredQuality(int qualityIndex);

    void skipAd();

    void timeShift(double time);
}
