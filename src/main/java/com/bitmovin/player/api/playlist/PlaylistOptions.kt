package com.bitmovin.player.api.playlist

/**
 * How a playlist is played; [isShuffled] plays its sources in random order.
 */
data class PlaylistOptions(
    @JvmField val isShuffled: Boolean = false,
)
