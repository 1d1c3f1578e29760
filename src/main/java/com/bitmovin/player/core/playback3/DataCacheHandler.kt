/*
 * Caches the playback time carried by cast player-state events so that it can be read
 * synchronously as a playback time provider. The constructor subscribes the handler, each event
 * overwrites the cached value, and dispose passes the same handler to unsubscribeClass.
 */
package com.bitmovin.player.core.playback3

import com.bitmovin.player.core.cast.CastPlayerController
import com.bitmovin.player.event.PrivateCastEvent

internal class DataCacheHandler(
    private val castMessagingService: CastPlayerController
): PlaybackTimeProvider {
    private var _currentTime = 0.0

    override val currentTime: Double
        get() = _currentTime

    /**
     * The offset and the time shift are fixed at zero, so only currentTime varies.
     */
    override val timeOffset: Double
        get() = 0.0

    override val timeShift: Double
        get() = 0.0

    init {
        castMessagingService.subscribeClass(PrivateCastEvent.PlayerState::class, ::onPlayerState)
    }

    override fun dispose() {
        castMessagingService.unsubscribeClass(::onPlayerState)
    }

    private fun onPlayerState(event: PrivateCastEvent.PlayerState) {
        // An event without a current time resets the cached value to 0.0 instead of keeping the
        // previous one.
        _currentTime = event.playerState.currentTime ?: 0.0
    }
}
