/*
 * Acts as the listener for source changes: each update, null included, is remembered and passed on
 * to the playlist transitioning service. A public CastStopped event clears the remembered source
 * without notifying that service. dispose only removes that CastStopped handler.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.playlist.PlaylistTransitioningService
import com.bitmovin.player.core.source.PlaybackSource

internal class CastSourceHandler(private val eventEmitter: EventEmitter2,
                                 private val playlistTransitioningService: PlaylistTransitioningService) : CastSourceListener {
    private var currentSource: PlaybackSource? = null

    init {
        eventEmitter.on(PlayerEvent.CastStopped::class, ::onCastStopped)
    }

    private fun onCastStopped(@Suppress("UNUSED_PARAMETER") event: PlayerEvent.CastStopped) {
        currentSource = null
    }

    override fun updateSource(source: PlaybackSource?) {
        currentSource = source
        playlistTransitioningService.onActiveSourceChanged(source)
    }

    override fun dispose() {
        eventEmitter.off(::onCastStopped)
    }
}
