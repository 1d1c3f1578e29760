package com.bitmovin.player.core.source

import android.os.Handler
import castcontext.CastContextHolder
import app.render.CastStartedHandler
import app.render.CastStartedRelay
import app.render.PlayerActionTask
import app.render.RemoteStateRelay
import app.render.RemoteStateSyncHandler
import app.cast2.DoubleValueTask
import com.bitmovin.player.api.SeekMode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.playlist.ReplayMode
import com.bitmovin.player.casting.PlayerState
import com.bitmovin.player.core.cast.CastPlayerController
import com.bitmovin.player.core.cast.CastSourceLoader
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.internal.ThreadingUtil
import com.bitmovin.player.core.playback2.PlaybackState
import com.bitmovin.player.core.playback2.isActive
import com.bitmovin.player.core.state.PlayerAction
import com.bitmovin.player.core.state.StateStore2
import com.bitmovin.player.event.PrivateCastEvent

internal class CastPlayer(
    private val store: StateStore2,
    private val sourceProvider: SourceProvider,
    private val remoteSourceLoader: CastSourceLoader,
    private val castContext: CastContextHolder,
    private val castMessagingService: CastPlayerController,
    private val mainHandler: Handler,
    val eventEmitter: EventEmitter2,
    private val configService: PlayerConfigService
) : PlaybackService {

    private var speed = 1f
    private var playerState: PlayerState = PlayerState(0)

    private val castListener = CastStateListener(this)

    init {
        eventEmitter.subscribeClass(
            PlayerEvent.CastStarted::class,
            CastStartedHandler(this),
        )
        castMessagingService.subscribeClass(
            PrivateCastEvent.PlayerState::class,
            RemoteStateSyncHandler(this),
        )
        castContext.addCastStateListener(castListener)
    }

    override fun getPlaybackState(): Int = playerState.playbackState

    override fun getPlaybackSpeed(): Float = speed

    override fun prepareAt(timeMs: Double, allowRebuffer: Boolean) {
        timeShift(timeMs)
    }

    override fun loadSourceAt(seekTime: Double, source: PlaybackSource) {
        castMessagingService.seekTo(source, seekTime)
    }

    override fun pause() {
        ThreadingUtil.runOnHandler(mainHandler, PlayerActionTask(this, 1))
    }

    override fun play() {
        ThreadingUtil.runOnHandler(mainHandler, PlayerActionTask(this, 0))
    }

    override fun seek(timeInMillis: Double) {
        // Seeking is ignored while the remote stream is live; time shifting is the way to move
        // within a live stream.
        if (playerState.isLive) return
        ThreadingUtil.runOnHandler(
            mainHandler,
            DoubleValueTask(this, timeInMillis, 1),
        )
    }

    override fun seekTo(timeInMillis: Double, allowSeekAhead: Boolean) {
        seek(timeInMillis)
    }

    override fun setPlaybackSpeed(speed: Float) {
        // Zero and negative speeds are ignored, leaving both the stored and the remote speed
        // unchanged.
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
     * Stopping reloads the local playlist onto the receiver with the current speed instead of
     * issuing a remote stop; with the playlist replay mode it starts at the last source, otherwise
     * at the first.
     */
    override fun stop() {
        val sources = sourceProvider.getSources()
        remoteSourceLoader.loadCastPlaylist(
            playlistConfig = PlaylistConfig(sources),
            playbackSpeed = speed,
            forceLocalSrc = true,
            startIndex = when (configService.playlistConfig.replayMode) {
                ReplayMode.Playlist -> sources.lastIndex
                else -> 0
            },
            startOffsetMs = 0.0,
            stopOldMediaPlayer = true,
        )
    }

    override fun timeShift(offsetMs: Double) {
        castMessagingService.timeShift(offsetMs)
    }

    override fun isLive(): Boolean = playerState.isLive

    override fun dispose() {
        eventEmitter.unsubscribe(CastStartedRelay(this))
        castContext.removeCastStateListener(castListener)
        castMessagingService.unsubscribe(RemoteStateRelay(this))
        // A later instance or reuse starts from normal speed rather than the last value sent to
        // the receiver.
        speed = 1f // reset the playback speed
    }

    fun onCastPlayerState(event: PrivateCastEvent.PlayerState) {
        val castPlayerState = event.playerState
        val storeState = store.getState().playbackState.value
        val wasActive = storeState.isActive

        // The previous state is kept only to detect transitions: each branch below fires once when
        // a flag turns on, not on every repeated remote update.
        val previousPlayerState = this.playerState
        this.playerState = castPlayerState

        // Finished takes priority over playing and paused; returning here means a state that
        // reports several flags only yields the finished update.
        if (castPlayerState.isFinished && !previousPlayerState.isFinished) {
            store.dispatch(PlayerAction.UpdatePlayback(PlaybackState.Finished))
            return
        }

        // Play is dispatched before Playing so the store passes through the starting state; the
        // public Play event is emitted only when the store was not already active, so resuming
        // from a buffering or active state does not report a second start.
        if (castPlayerState.isPlaying && !previousPlayerState.isPlaying) {
            store.dispatch(PlayerAction.UpdatePlayback(PlaybackState.Play))
            if (!wasActive) {
                eventEmitter.emit(
                    PlayerEvent.Play(time = castPlayerState.position),
                )
            }
            store.dispatch(PlayerAction.UpdatePlayback(PlaybackState.Playing))
            return
        }

        // Paused and CastPaused events are emitted only if the store was active before this
        // update, so a paused report received while already idle changes the store without
        // notifying listeners.
        if (castPlayerState.isPaused && !previousPlayerState.isPaused) {
            store.dispatch(PlayerAction.UpdatePlayback(PlaybackState.Paused))
            if (wasActive) {
                eventEmitter.emit(
                    PlayerEvent.Paused(time = castPlayerState.position),
                )
                eventEmitter.emit(PlayerEvent.CastPaused())
            }
        }
    }
}
