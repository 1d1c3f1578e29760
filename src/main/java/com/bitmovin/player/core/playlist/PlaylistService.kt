package com.bitmovin.player.core.playlist

import com.bitmovin.player.core.playback4.SeekHandler

/** Seeks into a source of the playlist: a [SeekHandler]. */
typealias PlaylistService = SeekHandler
