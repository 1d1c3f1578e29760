/*
 * Time-shift source for local live playback. It subscribes its bridge listener objects to player
 * events at construction and takes max time shift, offset and position from liveEdgeProvider.
 * restartSync runs a coroutine poll that checks the DVR window once the engine duration changes,
 * emitting DvrWindowExceeded and stopping on the first miss. syncLiveEdge chooses between a seek
 * to the target latency and a playback speed change. dispose cancels the coroutine scope, removes
 * the same listener instances and disposes the live edge provider.
 */
package com.bitmovin.player.core.playback3

import bridge.PausedListener
import bridge.PlayListener
import bridge.PlaybackTimeShiftListener
import bridge.PlaylistTransitionListener
import bridge.StallEndedListener
import bridge.StallStartedListener
import com.bitmovin.media3.common.C
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.live.LowLatencyConfig
import com.bitmovin.player.api.live.LowLatencySynchronizationConfig
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.buffer.SourceProviderHolder
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.exoplayer.PlaybackEngine
import com.bitmovin.player.core.exoplayer.TimelineExtensions
import com.bitmovin.player.core.source.PlayerConfigService
import com.bitmovin.player.core.source.PlaybackService
import com.bitmovin.player.core.state.StateStore2
import com.bitmovin.player.core.util.TimeSource
import com.bitmovin.player.core.util.TimeUnitKt
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.time.Duration.Companion.seconds

class LiveTimeShiftController(
    scopeProvider: ScopeProvider,
    internal val store: StateStore2,
    private val eventEmitter: EventEmitter2,
    private val configService: PlayerConfigService,
    private val bufferGuard: SourceProviderHolder,
    private val exoPlayer: PlaybackEngine,
    private val timeProvider: TimeSource,
    internal val liveEdgeProvider: LiveTimeShiftSource,
) : TimeShiftSource {
    /**
     * Owns seekJob; cancelling it in dispose ends any running restartSync loop.
     */
    internal val scope = scopeProvider.createScope(null)

    // an offset of zero is stored as -1.0
    var timeShiftOffset = -1.0
        set(value) {
            // Reading back 0.0 is impossible: assigning 0.0 yields -1.0, and every other value,
            // negatives included, is kept unchanged.
            field = if (value == 0.0) -1.0 else value
        }

    /**
     * Set to true by syncLiveEdge just before it issues a time-shift seek.
     */
    internal var isTimeShifting: Boolean = false
    private lateinit var playbackService: PlaybackService

    internal var pendingUpdate: Job? = null
    internal var seekJob: Job? = null
    private var disposed = false
    /**
     * Engine duration in milliseconds last handled by restartSync; the initial -1 lets the first
     * known duration trigger a check.
     */
    internal var lastDuration = -1L

    /**
     * Read once at construction from the player config.
     */
    private var lowLatencyConfig: LowLatencyConfig? = configService.getPlayerConfig().liveConfig.lowLatencyConfig

    /**
     * Each listener wraps this controller. off needs the exact instance that was subscribed in
     * init, so these are held as fields.
     */
    private val playListener = PlayListener(this)
    private val pausedListener = PausedListener(this)
    private val stallStartedListener = StallStartedListener(this)
    private val stallEndedListener = StallEndedListener(this)
    private val timeShiftListener = PlaybackTimeShiftListener(this)
    private val playlistTransitionListener = PlaylistTransitionListener(this)

    init {
        eventEmitter.subscribe(PlayerEvent.Play::class, playListener)
        eventEmitter.subscribe(PlayerEvent.Paused::class, pausedListener)
        eventEmitter.subscribe(PlayerEvent.StallStarted::class, stallStartedListener)
        eventEmitter.subscribe(PlayerEvent.StallEnded::class, stallEndedListener)
        eventEmitter.subscribe(PlayerEvent.TimeShift::class, timeShiftListener)
        eventEmitter.subscribe(PlayerEvent.PlaylistTransition::class, playlistTransitionListener)
    }

    override fun addListener(player: PlaybackService) {
        playbackService = player
    }

    override fun dispose() {
        disposed = true
        scope.cancel()
        eventEmitter.off(playListener)
        eventEmitter.off(pausedListener)
        eventEmitter.off(stallStartedListener)
        eventEmitter.off(stallEndedListener)
        eventEmitter.off(timeShiftListener)
        eventEmitter.off(playlistTransitionListener)
        liveEdgeProvider.dispose()
    }

    /**
     * With a converted window start of 60, a max time shift of -30, a tolerance of 2 and a
     * converted position of 25, the buffer end 27 is below 30. The check counts that as exceeded,
     * emits the event and returns true.
     */
    internal fun checkDvrWindowExceeded(): Boolean {
        val currentWindow = TimelineExtensions.getWindow(exoPlayer.currentTimeline, 0)
        // without a window the position counts as outside of it
        val isInsideWindow = if (currentWindow != null) {
            val windowStartTime = TimeUnitKt.millisToSeconds(currentWindow.defaultPositionMs)
            val currentBufferEndTime = configService.getDvrWindowTolerance() + TimeUnitKt.millisToSeconds(exoPlayer.currentPosition)
            val maxWindowStartTime = windowStartTime + getMaxTimeShift()
            currentBufferEndTime >= maxWindowStartTime
        } else {
            false
        }
        return if (!isInsideWindow) {
            eventEmitter.emit(PlayerEvent.DvrWindowExceeded())
            true
        } else {
            false
        }
    }

    /**
     * Cancels any previous poll so only one loop runs. The loop checks only when the duration is
     * known and has changed, then waits one second. It stops on the first exceeded window, or when
     * cancelled by dispose or by the next call.
     */
    internal fun restartSync() {
        seekJob?.cancel()
        seekJob = scope.launch {
            while (true) {
                val currentDuration = exoPlayer.duration
                if (currentDuration != C.TIME_UNSET && currentDuration != lastDuration) {
                    lastDuration = currentDuration
                    if (checkDvrWindowExceeded()) break
                }
                delay(1.seconds)
            }
        }
    }

    override fun getDuration(): Double {
        if (playbackService.isLive()) {
            return Double.POSITIVE_INFINITY
        }
        // Engine durations equal to C.TIME_UNSET map to -1.0; any other value is converted from
        // milliseconds.
        return exoPlayer.duration.takeIf { it != C.TIME_UNSET }?.let { TimeUnitKt.millisToSeconds(it) } ?: -1.0
    }

    override fun getMaxTimeShift(): Double = liveEdgeProvider.maxTimeShift

    override fun getTimeShift(): Double {
        var rawOffset = liveEdgeProvider.liveEdgeOffset
        // offsets closer than three seconds to the live edge count as being at the live edge
        rawOffset = if (rawOffset.absoluteValue < 3) 0.0 else rawOffset
        // Offsets are bounded below by the max time shift. An offset of -2 snaps to 0 and max(0,
        // -60) gives 0. An offset of -90 with a max time shift of -60 gives -60.
        return max(rawOffset, getMaxTimeShift())
    }

    override fun getPosition(): Double {
        return liveEdgeProvider.position
    }

    /**
     * Returns true when it acted. The seek threshold is tested first, so an offset beyond both
     * thresholds seeks instead of changing speed. With seekThreshold 5 and playbackRateThreshold
     * 1, offset -7 seeks to minus the target latency, offset 2 sets config.playbackRate, and 0.5
     * returns false. The lowLatencyConfig parameter, not the field, supplies the target latency.
     */
    fun syncLiveEdge(
        offset: Double,
        config: LowLatencySynchronizationConfig,
        lowLatencyConfig: LowLatencyConfig,
    ): Boolean {
        val absOffset = offset.absoluteValue
        val targetSeek = config.playbackRateThreshold < absOffset
        return when {
            config.seekThreshold < absOffset -> {
                isTimeShifting = true
                playbackService.timeShift(-lowLatencyConfig.targetLatency)
                true
            }

            targetSeek -> {
                playbackService.setPlaybackSpeed(config.playbackRate)
                true
            }

            else -> false
        }
    }

}
