/*
 * Keeps the latest player state pushed by the cast receiver and answers time-shift queries from
 * it. The subscription is registered at construction and fed into onPlayerStateChanged. The
 * getters read the stored state and return fixed defaults until the first message arrives or after
 * dispose. addListener must be called before getDuration, which needs the playback service to tell
 * live from on-demand. A CastTimeUpdated event is emitted whenever the receiver reports a new
 * current time or duration.
 */
package com.bitmovin.player.core.playback3

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.casting.PlayerState
import com.bitmovin.player.core.cast.CastPlayerController
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.source.PlayerConfigService
import com.bitmovin.player.core.source.PlaybackService
import com.bitmovin.player.event.PrivateCastEvent

internal class CastTimeShiftController(
    private val castMessagingService: CastPlayerController,
    private val eventEmitter: EventEmitter2,
    private val configService: PlayerConfigService,
) : TimeShiftSource {
    /**
     * Assigned only by addListener; getDuration reads it, so calling getDuration first throws an
     * uninitialized-property exception.
     */
    private lateinit var playbackService: PlaybackService

    /**
     * Null before the first PlayerState message and again after dispose, which makes every getter
     * fall back to its default.
     */
    private var castPlayerState: PlayerState? = null

    init {
        castMessagingService.subscribeClass(PrivateCastEvent.PlayerState::class, ::onPlayerStateChanged)
    }

    override fun addListener(player: PlaybackService) {
        playbackService = player
    }

    override fun dispose() {
        castPlayerState = null
        castMessagingService.unsubscribeClass(::onPlayerStateChanged)
    }

    /**
     * Live sources report infinity; otherwise the receiver's duration is returned, or -1.0 when no
     * state or no duration is known.
     */
    override fun getDuration(): Double {
        return if (playbackService.isLive()) {
            Double.POSITIVE_INFINITY
        } else {
            val duration = castPlayerState?.duration
            duration ?: -1.0
        }
    }

    override fun getMaxTimeShift(): Double {
        val state = castPlayerState ?: return 0.0
        // With a configured limit of 10, a receiver value of 8 is returned as 8 and a value of 12
        // is returned as 0.0.
        return if (configService.getPlayerConfig().playbackConfig.isTimeShiftEnabled) {
            val max = configService.getMaxTimeShiftLimit()
            // a value beyond the configured limit is reported as no time shift
            if (state.maxTimeShift <= max) state.maxTimeShift else 0.0
        } else {
            0.0
        }
    }

    override fun getTimeShift(): Double = castPlayerState?.timeShift ?: 0.0

    /**
     * Always 0.0, whatever the cast state holds.
     */
    override fun getPosition(): Double = 0.0

    /**
     * The state is stored before the event is emitted, so listeners that call the getters already
     * see the new values; a first message, with no previous currentTime, always emits.
     */
    private fun onPlayerStateChanged(state: PrivateCastEvent.PlayerState) {
        val newState = state.playerState
        val previousState = castPlayerState
        val isDurationChanged = previousState?.currentTime == null ||
            previousState.currentTime != newState.currentTime ||
            previousState.duration != newState.duration
        castPlayerState = state.playerState
        if (isDurationChanged) {
            eventEmitter.emit(PlayerEvent.CastTimeUpdated())
        }
    }
}
