package com.bitmovin.player.api.buffer

/**
 * Buffer settings for one media type: how many seconds to buffer ahead of the playhead.
 */
data class BufferMediaTypeConfig(
    @JvmField val forwardDuration: Double = 50.0,
)
