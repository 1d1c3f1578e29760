package com.bitmovin.player.api.live

/**
 * Live playback settings. A non-null [lowLatencyConfig] turns low-latency mode on; [synchronization]
 * lists clock synchronization targets; [liveEdgeOffset] is the distance in seconds from the live
 * edge to start at (negative: the stream's default); [minTimeShiftBufferDepth] is the smallest
 * time-shift window, in seconds, that allows time shifting.
 */
data class LiveConfig(
    @JvmField val lowLatencyConfig: LowLatencyConfig? = null,
    @JvmField val synchronization: List<SynchronizationConfigEntry> = emptyList(),
    @JvmField val liveEdgeOffset: Double = -1.0,
    @JvmField val minTimeShiftBufferDepth: Double = -40.0,
)
