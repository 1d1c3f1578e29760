package com.bitmovin.player.api.playlist

/**
 * What the player does when the end of a playlist is reached.
 */
enum class ReplayMode {
    /** Playback stops at the end. */
    Off,

    /** The playlist is played again from its first source. */
    Playlist,
}
