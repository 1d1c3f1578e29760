/*
 * Controls ad playback: playing a given ad item, pause, resume, stop, volume and mute, and
 * reporting the time, duration and play state.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.base.internal.Disposable;

public interface AdPlaybackController extends Disposable {
    double getCurrentTime();

    double getDuration();

    boolean isAdActive();

    boolean isLoaded();

    boolean isPaused();

    boolean isPlaying();

    void mute();

    void pause();

    void play();

    void playAd(AdItem adItem);

    void stop();

    void unmute();

    void setVolume(int volume);
}
