package com.bitmovin.player.core.source;

import java.util.List;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.api.vr.VrApi;

/**
 * Playback operations and queries for the current source; times are doubles, and the ad duration
 * may be null.
 */
public interface PlaybackApi extends Disposable {
    AudioQuality getPlaybackAudioQuality();

    BufferApi getBufferApi();

    Double getAdDuration();

    double getCurrentTime();

    int getDroppedVideoFrames();

    double getMaxTimeShift();

    float getPlaybackSpeed();

    VrApi getVrApi();

    PlaybackSource getActiveSource();

    /** The sources of the loaded playlist, in playlist order. */
    List<PlaybackSource> getPlaylistItems();

    double getTimeShift();

    VideoQuality getPlaybackVideoQuality();

    double getBufferLength();

    double getPlaybackPosition();

    boolean isAd();

    boolean isPaused();

    boolean isPlaying();

    boolean isStalled();

    void pause();

    void play();

    void unload();

    void scheduleAd(AdItem adItem);

    void seek(double time);

    void setPlaybackSpeed(float playbackSpeed);

    void setMaxSelectableVideoBitrate(int bitrate);

    void skipAd();

    void timeShift(double time);
}
