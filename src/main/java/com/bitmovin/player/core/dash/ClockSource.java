package com.bitmovin.player.core.dash;

/**
 * External time source for live DASH: PlayerDashMediaSource.ClockSource under the top-level name
 * that the graph and the clock synchronization use.
 */
public interface ClockSource extends PlayerDashMediaSource.ClockSource {
}
