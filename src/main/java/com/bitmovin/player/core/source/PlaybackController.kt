/*
 * Bridges the player's playback calls to the PlaybackEngine, the state store and the time-shift
 * and seek services. Listeners registered in init turn engine callbacks into RenderFirstFrame,
 * DroppedVideoFrames and VideoSizeChanged events and keep a dropped-frame total. dispose removes
 * those listeners, unsubscribes from DvrWindowExceeded and cancels the scope. Speed is shared
 * state: desiredPlaybackSpeed reaches the engine only while timeShiftSpeed is zero. A
 * DvrWindowExceeded event sets timeShiftPending, so the next play call runs prepareAt(0.0, true).
 */
package com.bitmovin.player.core.source

import com.bitmovin.media3.common.PlaybackParameters
import com.bitmovin.media3.common.Player
import com.bitmovin.media3.common.VideoSize
import com.bitmovin.media3.exoplayer.SeekParameters
import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
import com.bitmovin.player.api.SeekMode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.playlist.ReplayMode
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.exoplayer.PlaybackEngine
import com.bitmovin.player.core.playback2.PlaybackState
import com.bitmovin.player.core.playback3.TimeShiftListener
import com.bitmovin.player.core.state.StateStore2
import com.bitmovin.player.core.state.play
import com.bitmovin.player.core.util.TimeUnitKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class PlaybackController(
    scopeProvider: ScopeProvider,
    private val store: StateStore2,
    private val eventEmitter: EventEmitter2,
    private val configService: PlayerConfigService,
    private val exoPlayer: PlaybackEngine,
    private val sourceProvider: SourceProvider,
    private val timeShiftService: TimeShiftService,
    private val seekService: TimeShiftListener,
) : PlaybackService {

    /**
     * Cancelled in dispose.
     */
    private val scope: CoroutineScope = scopeProvider.createScope(null)

    /**
     * The desired playback speed.
     */
    private var desiredPlaybackSpeed: Float = 1f
        set(value) {
            // Zero or negative speeds are dropped and the previous value stays.
            if (value <= 0f) return
            field = value

            // While timeShiftSpeed is non-zero the value is only stored; setVolume(0f) applies it
            // later.
            if (timeShiftSpeed != 0f) return

            // The pitch is kept and only the speed changes.
            val currentPitch = exoPlayer.playbackParameters.pitch
            exoPlayer.setPlaybackParameters(PlaybackParameters(value, currentPitch))
        }

    override fun getPlaybackSpeed(): Float = desiredPlaybackSpeed

    override fun setPlaybackSpeed(speed: Float) {
        desiredPlaybackSpeed = speed
    }

    private val playerListener = object : Player.Listener {
        override fun onRenderedFirstFrame() {
            eventEmitter.emit(PlayerEvent.RenderFirstFrame())
        }
    }

    private val analyticsListener = object : AnalyticsListener {
        override fun onDroppedVideoFrames(
            eventTime: AnalyticsListener.EventTime,
            droppedFrames: Int,
            elapsedMs: Long
        ) {
            // Adds to the running total that getDroppedVideoFrames returns, while the event
            // carries only this batch.
            this@PlaybackController.droppedFrames += droppedFrames

            val event = PlayerEvent.DroppedVideoFrames(TimeUnitKt.millisToSeconds(elapsedMs), droppedFrames)
            eventEmitter.emit(event)
        }

        override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, videoSize: VideoSize) {
            // For 1920x1080 with pixelWidthHeightRatio 1.0 the ratio is 1920*1.0/1080 ≈ 1.78;
            // UNKNOWN yields null and no event.
            val pixelRatio = when {
                videoSize == VideoSize.UNKNOWN -> null
                videoSize.height == 0 -> 1f // avoid dividing by a zero height
                else -> videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height
            }

            val width = videoSize.width
            val height = videoSize.height

            pixelRatio?.let { eventEmitter.emit(PlayerEvent.VideoSizeChanged(width, height, it)) }
        }
    }

    /**
     * Listeners are registered in init, which runs after this initializer, so callbacks never see
     * the field before it is set.
     */
    private var droppedFrames = 0

    /**
     * Set to true only by dispose.
     */
    var disposed = false

    override fun seekTo(time: Double, playing: Boolean) {
        val source = sourceProvider.defaultSources
        seekService.onStateChanged(source, time, playing)
    }

    override fun loadSourceAt(time: Double, source: PlaybackSource) {
        // Playback continues after the load unless the state is Finished.
        val playing = store.store.playbackState.value != PlaybackState.Finished
        seekService.onStateChanged(source, time, playing)
    }

    override fun setSeekMode(seekMode: SeekMode?) {
        // A null mode falls back to Exact, which maps to SeekParameters.EXACT; each other mode
        // maps to a sync-point variant.
        val parameters = when (seekMode ?: SeekMode.Exact) {
            SeekMode.Exact -> SeekParameters.EXACT
            SeekMode.NextFrame -> SeekParameters.NEXT_SYNC
            SeekMode.PreviousFrame -> SeekParameters.PREVIOUS_SYNC
            SeekMode.Keyframe -> SeekParameters.CLOSEST_SYNC
        }
        exoPlayer.setSeekParameters(parameters)
    }

    override fun dispose() {
        scope.cancel()
        // Removes the handler that init registered, so no further DVR events set timeShiftPending.
        eventEmitter.off(::onDvrWindowExceeded)
        exoPlayer.removePlayerListener(playerListener)
        exoPlayer.removeAnalyticsListener(analyticsListener)
        disposed = true
    }

    /**
     * Set by onDvrWindowExceeded and cleared by play or prepareAt.
     */
    private var timeShiftPending: Boolean = false
    /**
     * Zero means desiredPlaybackSpeed is in effect, and any positive value overrides it.
     */
    private var timeShiftSpeed: Float = 0f

    override fun getDroppedVideoFrames(): Int = droppedFrames
    // Whether the active source is live (its callers ask that: infinite duration, time shift).
    override fun isLive(): Boolean = sourceProvider.currentSource?.isLive == true

    override fun replay() {
        val source = when (configService.playlistConfig.replayMode) {
            ReplayMode.Playlist -> sourceProvider.sourceList.last()
            else -> sourceProvider.sourceList.first()
        }
        // The seek is issued as not playing, and store.play then starts playback through the
        // store.
        seekService.onStateChanged(source, 0.0, false)
        store.play(eventEmitter)
    }

    override fun pause() {
        exoPlayer.setPlayWhenReady(false)
    }

    override fun play() {
        exoPlayer.setPlayWhenReady(true)

        // The flag is cleared before prepareAt runs, which clears it again.
        if (timeShiftPending) {
            timeShiftPending = false
            prepareAt(0.0, true)
        }
    }

    override fun seek(time: Double) {
        // Resumes playback after the seek unless the state is Finished.
        seekTo(time, store.store.playbackState.value != PlaybackState.Finished)
    }

    override fun timeShift(time: Double) {
        prepareAt(time, true)
    }

    override fun setVolume(volume: Float) {
        if (volume < 0f) return
        // A non-zero value overrides the playback speed; zero hands control back to it. Negative values
        // are ignored.
        timeShiftSpeed = volume

        // With a desired speed of 1.5, setVolume(2f) plays at 2.0 and setVolume(0f) restores 1.5.
        val speed = if (timeShiftSpeed == 0f) desiredPlaybackSpeed else timeShiftSpeed
        exoPlayer.setPlaybackParameters(PlaybackParameters(speed, exoPlayer.playbackParameters.pitch))
    }

    override fun prepareAt(time: Double, playing: Boolean) {
        timeShiftService.setOffset(time, playing)
        // Any prepare satisfies a pending return to live, so the flag is dropped.
        timeShiftPending = false
    }

    // Time shift back to live on the next play() call.
    private fun onDvrWindowExceeded(event: PlayerEvent.DvrWindowExceeded) {
        timeShiftPending = true
    }

    init {
        // Registered last, after every field is initialized; dispose removes these same three
        // registrations.
        eventEmitter.on(PlayerEvent.DvrWindowExceeded::class, ::onDvrWindowExceeded)
        exoPlayer.addPlayerListener(playerListener)
        exoPlayer.addAnalyticsListener(analyticsListener)
    }
}
