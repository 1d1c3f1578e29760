package com.bitmovin.player.api

/**
 * Licensing settings: [delay] is the time in milliseconds the licence call is delayed by.
 */
data class LicensingConfig @JvmOverloads constructor(
    @JvmField val delay: Int = 0,
)
