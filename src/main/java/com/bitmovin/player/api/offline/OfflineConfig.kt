/*
 * Validated when it is constructed; @JvmOverloads also gives Java a no-argument constructor that
 * uses the default of 1.
 */
package com.bitmovin.player.api.offline

/** Settings of the offline download service. */
data class OfflineConfig @JvmOverloads constructor(
    /** How many downloads run at the same time; further downloads wait in a queue. */
    @JvmField val maxSimultaneousDownloads: Int = DEFAULT_MAX_SIMULTANEOUS_DOWNLOADS,
) {
    init {
        // A count of zero or below throws IllegalArgumentException.
        require(maxSimultaneousDownloads > 0) { "maxSimultaneousDownloads must be positive." }
    }

    companion object {
        const val DEFAULT_MAX_SIMULTANEOUS_DOWNLOADS = 1
    }
}
