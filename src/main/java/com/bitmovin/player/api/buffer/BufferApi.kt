package com.bitmovin.player.api.buffer

import com.bitmovin.player.api.media.MediaType

/**
 * Reads buffer levels and sets buffer targets of the player.
 */
interface BufferApi {
    /** The current and target level of the given buffer [type] for the given [media] type. */
    fun getLevel(type: BufferType, media: MediaType): BufferLevel

    /** Sets the target duration, in seconds, of the given buffer [type]. */
    fun setBufferDuration(type: BufferType, duration: Double)
}
