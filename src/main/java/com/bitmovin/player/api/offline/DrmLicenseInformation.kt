package com.bitmovin.player.api.offline

/**
 * How long a stored offline DRM license stays valid, and how long playback may go on with it;
 * both are 0 when no license is stored.
 */
data class DrmLicenseInformation(
    @JvmField val remainingLicenseDuration: Long,
    @JvmField val remainingPlaybackDuration: Long,
)
