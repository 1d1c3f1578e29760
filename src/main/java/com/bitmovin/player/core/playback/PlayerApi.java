package com.bitmovin.player.core.playback;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.video.quality.VideoQuality;

/**
 * Playback control and state queries for one playback path: the local engine or a cast receiver.
 * The ad members report and control the ad that path plays, if any.
 */
public interface PlayerApi {

  void pause();

  void play();

  void seek(double seek);

  void skipAd();

  void scheduleAd(AdItem adItem);

  boolean isLive();

  boolean isAdPlaying();

  boolean isPaused();

  boolean isPlaying();

  boolean isStalled();

  double getSeekableEnd();

  double getCurrentTime();

  float getPlaybackSpeed();

  double getTimeShift();

  void timeShift(double targetOffset);

  /**
   * The duration of the playing ad; a boxed Double, null while no ad plays.
   */
  Double getCuePosition();

  double getMaxTimeShift();

  double getSeekableStart();

  int getDroppedVideoFrames();

  AudioQuality getAudioQuality();

  VideoQuality getVideoQuality();
}
