package com.bitmovin.player.core.playlist

import com.bitmovin.player.core.playback4.DefaultSeekHandler

/**
 * The playlist API while nothing is loaded: a [DefaultSeekHandler], which only warns that there is
 * no active session.
 */
typealias EmptyPlaylistApi = DefaultSeekHandler
