package com.bitmovin.player.api.buffer

import com.bitmovin.player.api.media.MediaType

/**
 * A buffer reading in seconds: the current [level] and the [targetLevel] the player buffers
 * towards, for one [media] type and buffer [type]. Readers report -1.0 for both when no source is
 * attached.
 */
data class BufferLevel(
    @JvmField val level: Double,
    @JvmField val targetLevel: Double,
    @JvmField val media: MediaType?,
    @JvmField val type: BufferType,
)
