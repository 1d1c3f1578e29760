/*
 * Implements playback control for a cast session. Commands go to the receiver through the cast
 * messaging controller or the session's remote media client, and play, pause and seek are posted
 * to the main handler. The init block registers a cast-started handler, a receiver player-state
 * handler and a cast state listener, and dispose removes those same three. onCastPlayerState keeps
 * the last receiver state, turns newly set finished, playing or paused flags into store actions
 * and player events, and supplies the live flag and dropped-frame count the getters return.
 */
package com.bitmovin.player.core.source

import android.os.Handler
import app.render.CastStartedHandler
import app.render.PlayerActionTask
import app.render.RemoteStateSyncHandler
import com.bitmovin.player.api.SeekMode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.playlist.ReplayMode
import com.bitmovin.player.casting.PlayerState
import com.bitmovin.player.core.cast.CastPlayerController
import com.bitmovin.player.core.cast.CastSessionKt
import com.bitmovin.player.core.cast.CastSourceLoader
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.internal.ThreadingUtil
import com.bitmovin.player.core.playback2.PlaybackState
import com.bitmovin.player.core.playback2.PlaybackStateKt
import com.bitmovin.player.core.state.PlayerAction
import com.bitmovin.player.core.state.StateStore2
import com.bitmovin.player.core.util.MediaTimeUtils
import com.bitmovin.player.event.PrivateCastEvent
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.framework.CastContext

internal class CastPlayer(
    private val store: StateStore2,
    private val sourceProvider: SourceProvider,
    private val remoteSourceLoader: CastSourceLoader,
    @JvmField internal val castContext: CastContext,
    private val castMessagingService: CastPlayerController,
    private val mainHandler: Handler,
    @JvmField val eventEmitter: EventEmitter2,
    private val configService: PlayerConfigService
) : PlaybackService {

    internal var speed = 1f
    private var playerState: PlayerState = PlayerState()

    /**
     * Registered on the cast context in init and removed in dispose.
     */
    private val castListener = CastStateListener(this)

    // Held so that dispose takes exactly these handlers off again.
    private val castStartedHandler = CastStartedHandler(this)
    private val remoteStateHandler = RemoteStateSyncHandler(this)

    init {
        eventEmitter.subscribe(
            PlayerEvent.CastStarted::class,
            castStartedHandler,
        )
        castMessagingService.subscribeClass(
            PrivateCastEvent.PlayerState::class,
            remoteStateHandler,
        )
        castContext.addCastStateListener(castListener)
    }

    /**
     * Read from the last receiver state stored by onCastPlayerState.
     */
    override fun getDroppedVideoFrames(): Int = playerState.droppedVideoFrames

    override fun getPlaybackSpeed(): Float = speed

    /**
     * allowRebuffer is ignored, and timeMs is passed to timeShift, which forwards it to the
     * receiver as an offset.
     */
    override fun prepareAt(timeMs: Double, allowRebuffer: Boolean) {
        timeShift(timeMs)
    }

    override fun loadSourceAt(seekTime: Double, source: PlaybackSource) {
        castMessagingService.seekTo(source, seekTime)
    }

    override fun pause() {
        // play and pause post the same task type to the main handler. The integer argument tells
        // them apart: 1 here and 0 in play.
        ThreadingUtil.runOnHandler(mainHandler, PlayerActionTask(this, 1))
    }

    override fun play() {
        ThreadingUtil.runOnHandler(mainHandler, PlayerActionTask(this, 0))
    }

    override fun seek(timeInMillis: Double) {
        // Seeking is skipped entirely while the last receiver state reports a live stream.
        if (playerState.isLive) return
        // The seek runs on the main thread on the receiver's media client (the cast player's
        // branch of the release build's merged task); negative targets are clamped to 0.
        ThreadingUtil.runOn(mainHandler) {
            // With no cast session or no remote media client, the posted block returns and the
            // seek is dropped without an error.
            val mediaClient = CastSessionKt.getCastSession(castContext)?.remoteMediaClient ?: return@runOn
            val position = MediaTimeUtils.secondsToMillis(if (timeInMillis < 0.0) 0.0 else timeInMillis)
            mediaClient.seek(MediaSeekOptions.Builder().setPosition(position).build())
        }
    }

    /**
     * allowSeekAhead is ignored, so this behaves exactly like seek.
     */
    override fun seekTo(timeInMillis: Double, allowSeekAhead: Boolean) {
        seek(timeInMillis)
    }

    override fun setPlaybackSpeed(speed: Float) {
        // Zero or negative speeds are ignored; setPlaybackSpeed(0f), for example, keeps the
        // previous speed. A valid speed is stored before it is sent, so replay and
        // getPlaybackSpeed use it.
        if (speed <= 0f) return
        this.speed = speed
        castMessagingService.setPlaybackSpeed(speed)
    }

    override fun setSeekMode(seekMode: SeekMode) {
        // not supported for cast
    }

    override fun setVolume(volume: Float) {
        // not supported for cast
    }

    /**
     * Replaying reloads the local playlist onto the receiver with the current speed; with the
     * playlist replay mode it starts at the last source, otherwise at the first.
     */
    override fun replay() {
        val sources = sourceProvider.getSources()
        remoteSourceLoader.load(
            PlaylistConfig(sources),
            speed.toDouble(),
            true,
            when (configService.playlistConfig.replayMode) {
                // For example, three sources with the playlist replay mode start at index 2.
                ReplayMode.Playlist -> sources.lastIndex
                else -> 0
            },
            0.0,
            true,
        )
    }

    override fun timeShift(offsetMs: Double) {
        castMessagingService.timeShift(offsetMs)
    }

    override fun isLive(): Boolean = playerState.isLive

    /**
     * Removes the three handlers registered in init. playerState is kept, and only the speed goes
     * back to 1.
     */
    override fun dispose() {
        eventEmitter.unsubscribe(PlayerEvent.CastStarted::class, castStartedHandler)
        castContext.removeCastStateListener(castListener)
        castMessagingService.unsubscribeClass(remoteStateHandler)
        speed = 1f // reset the playback speed
    }

    /**
     * Mirrors a receiver state update into the store. The store's activity is read before any
     * dispatch, so the event checks below compare against the state before this update.
     */
    fun onCastPlayerState(event: PrivateCastEvent.PlayerState) {
        val castPlayerState = event.playerState
        val storeState = store.getStore().playbackState.value
        val wasActive = PlaybackStateKt.isActive(storeState)

        // The previous receiver state is kept so each branch reacts only to a flag that has just
        // turned true, not to the same state received again.
        val previousPlayerState = this.playerState
        this.playerState = castPlayerState

        // Finished is checked first and returns, so a state that is both newly finished and newly
        // playing reports only Finished.
        if (castPlayerState.isFinished && !previousPlayerState.isFinished) {
            store.dispatch(PlayerAction.UpdatePlayback(PlaybackState.Finished))
            return
        }

        // Play is dispatched before Playing. The Play event is emitted only if the store was not
        // active before this update, and a null currentTime is reported as 0.0.
        if (castPlayerState.isPlaying && !previousPlayerState.isPlaying) {
            store.dispatch(PlayerAction.UpdatePlayback(PlaybackState.Play))
            if (!wasActive) {
                eventEmitter.emit(
                    PlayerEvent.Play(time = castPlayerState.currentTime ?: 0.0),
                )
            }
            store.dispatch(PlayerAction.UpdatePlayback(PlaybackState.Playing))
            return
        }

        // The Paused state is dispatched either way, but the Paused and CastPaused events are
        // emitted only when the store was active before this update.
        if (castPlayerState.isPaused && !previousPlayerState.isPaused) {
            store.dispatch(PlayerAction.UpdatePlayback(PlaybackState.Paused))
            if (wasActive) {
                eventEmitter.emit(
                    PlayerEvent.Paused(time = castPlayerState.currentTime ?: 0.0),
                )
                eventEmitter.emit(PlayerEvent.CastPaused())
            }
        }
    }
}
