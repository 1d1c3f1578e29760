/*
 * Values for PlaybackConfig.seekMode, whose default is Exact.
 */
package com.bitmovin.player.api

/**
 * How a seek target is reached: exactly, or at the nearest sync frame after, before or around it.
 */
enum class SeekMode {
    Exact,
    NextFrame,
    PreviousFrame,
    Keyframe,
}
