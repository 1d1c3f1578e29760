package com.bitmovin.player.core.playlist

import com.bitmovin.player.core.playback4.SeekHandler

/**
 * The playlist API behind the player: seeks into a source of the playlist, a [SeekHandler] (the
 * playlist graph builds a playback4.SourceSeekHandler for it).
 */
typealias PlaylistApiService = SeekHandler
