package com.bitmovin.player.core.playback;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.video.quality.VideoQuality;

/**
 * Playback control and state queries for a player.
 */
public interface PlayerApi {

  void pause();

  void play();

  void seek(double seek);

  void reload();

  void playAd(AdItem adItem);

  boolean isLive();

  boolean isMuted();

  boolean isPaused();

  boolean isPlaying();

  boolean isStalled();

  double getBufferLevel();

  double getCurrentTime();

  float getPlaybackSpeed();

  double getTimeShift();

  void timeShift(double targetOffset);

  /**
   * Returns a boxed Double, so callers must allow for null.
   */
  Double getDuration();

  double getMaxTimeShift();

  double getPlaybackPosition();

  int getDroppedVideoFrames();

  AudioQuality getAudioQuality();

  VideoQuality getVideoQuality();
}
