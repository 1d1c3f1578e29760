package com.bitmovin.player.api.playlist

import com.bitmovin.player.api.source.Source

/**
 * The sources to play, in order, and how to play them.
 */
data class PlaylistConfig(
    @JvmField val sources: List<Source>,
    @JvmField val options: PlaylistOptions = PlaylistOptions(),
)
