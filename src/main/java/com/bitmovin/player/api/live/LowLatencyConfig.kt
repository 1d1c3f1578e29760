package com.bitmovin.player.api.live

/**
 * Low-latency live playback: the [targetLatency] in seconds, and how to catch up when behind it
 * ([catchupConfig]) or fall back when ahead of it ([fallbackConfig]).
 */
data class LowLatencyConfig(
    @JvmField val targetLatency: Double = 3.0,
    @JvmField val catchupConfig: LowLatencySynchronizationConfig = LowLatencySynchronizationConfig(1.2f),
    @JvmField val fallbackConfig: LowLatencySynchronizationConfig = LowLatencySynchronizationConfig(0.95f),
)
