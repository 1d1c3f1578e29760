package com.bitmovin.player.api.playlist

/**
 * How a playlist is played; [isShuffled] plays its sources in random order, [replayMode] says what
 * happens at its end.
 */
data class PlaylistOptions(
    @JvmField val isShuffled: Boolean = false,
    @JvmField val replayMode: ReplayMode = ReplayMode.Off,
)
