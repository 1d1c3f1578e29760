package com.bitmovin.player.api.buffer

/**
 * Which side of the playhead a buffer level or target refers to.
 */
enum class BufferType {
    /** Media buffered ahead of the playhead. */
    ForwardDuration,

    /** Media kept behind the playhead. */
    BackwardDuration,
}
