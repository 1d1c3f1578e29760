package com.bitmovin.player.api.live

/**
 * How the player synchronizes its clock with a [SynchronizationConfigEntry.source].
 */
enum class LiveSynchronizationMethod {
    /** The source is an NTP server host. */
    Ntp,
}
