package com.bitmovin.player.api.metadata

/**
 * The entries of one timed metadata event (ID3 frames, emsg event messages, SCTE attributes or a
 * date range) and the time in seconds at which they start.
 */
data class Metadata(
    @JvmField val entries: List<Entry>,
    @JvmField val startTime: Double,
) {
    /** One entry of a [Metadata] event. */
    interface Entry
}
