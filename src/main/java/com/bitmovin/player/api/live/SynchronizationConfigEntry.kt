package com.bitmovin.player.api.live

/**
 * One clock synchronization target: the [source] (for example an NTP host) and the [method] used
 * to query it.
 */
data class SynchronizationConfigEntry(
    @JvmField val source: String,
    @JvmField val method: LiveSynchronizationMethod,
)
