package com.bitmovin.player.core.playlist

import com.bitmovin.player.core.playback4.ActiveSourceListener

/**
 * The playlist service that follows transitions between the playlist's sources: an
 * [ActiveSourceListener] (the playlist graph builds a playback4.PlaylistTransitionTracker for it).
 */
typealias PlaylistTransitioningService = ActiveSourceListener
