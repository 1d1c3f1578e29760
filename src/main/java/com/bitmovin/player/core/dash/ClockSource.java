package com.bitmovin.player.core.dash;

/**
 * External time source for live DASH; synchronize is always called before the time is read. The
 * same members as PlayerDashMediaSource.ClockSource, for the parts that build without that class.
 */
public interface ClockSource {
    long getCurrentTimeMs();

    void synchronize();
}
