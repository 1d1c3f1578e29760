package com.bitmovin.player.core.playback3

import com.bitmovin.player.base.internal.Disposable

/** Writes the current playback time into the player's store. */
interface PlaybackTimeTranslator : Disposable {
    /** Writes the time once, now, from the path the connection state selects. */
    fun reportPlaybackTime()
}
