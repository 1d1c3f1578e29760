/*
 * Listens to the playback engine for timeline changes and turns this source's window into window
 * information in the source store. The listener is registered in the constructor and removed in
 * dispose, and only onTimelineChanged does work; the other overrides have empty bodies.
 */
package com.bitmovin.player.core.playback3

import com.bitmovin.media3.common.DeviceInfo
import com.bitmovin.media3.common.MediaItem
import com.bitmovin.media3.common.MediaMetadata
import com.bitmovin.media3.common.Metadata
import com.bitmovin.media3.common.PlaybackException
import com.bitmovin.media3.common.PlaybackParameters
import com.bitmovin.media3.common.Player
import com.bitmovin.media3.common.Timeline
import com.bitmovin.media3.common.TrackSelectionParameters
import com.bitmovin.media3.common.Tracks
import com.bitmovin.media3.common.VideoSize
import com.bitmovin.media3.common.text.Cue
import com.bitmovin.media3.common.text.CueGroup
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.events.SourceEventEmitter2
import com.bitmovin.player.core.exoplayer.PlaybackEngine
import com.bitmovin.player.core.exoplayer.TimelineExtensions
import com.bitmovin.player.core.state.SourceCommand
import com.bitmovin.player.core.state.SourceState
import com.bitmovin.player.core.state.SourceStore2

/**
 * Each instance serves one source id; timeline windows belonging to other sources are not looked
 * up.
 */
internal class SourceSession(
    private val sourceId: String,
    private val store: SourceStore2,
    private val eventEmitter: SourceEventEmitter2,
    private val exoPlayer: PlaybackEngine,
) : Disposable, Player.Listener {

    init {
        // Registering in init makes the listener active on construction, so dispose must be called
        // to detach it from the engine.
        exoPlayer.addPlayerListener(this)
    }

    override fun dispose() {
        exoPlayer.removePlayerListener(this)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // Read before building the new value so that its session times can be passed to
        // copyWithSessionTimes.
        val currentWindowInfo = (store.select(sourceId, SourceState::class) as SourceState).windowInformation.value

        val newWindowInfo = try {
            // Returns without dispatching when the timeline has no window for this source or it is
            // still a placeholder, so the stored information stays unchanged.
            val window = TimelineExtensions.findWindow(timeline, sourceId)
                ?.takeIf { !it.isPlaceholder }
                ?: return
            WindowInfoUtils.createWindowInformation(window)
        } catch (e: Exception) {
            val safeMessage = e.message ?: "Unable to process DVR window"

            eventEmitter.emit(
                SourceEvent.Error(SourceErrorCode.General, safeMessage, null)
            )
            return
        }

        val updatedWindowInfo = newWindowInfo
            .let { newValue ->
                when {
                    // The first window for a source is stored as built; later ones go through
                    // copyWithSessionTimes with the previous value.
                    currentWindowInfo != null -> newValue.copyWithSessionTimes(currentWindowInfo)
                    else -> newValue
                }
            }

        // No equality check happens here, so every non-placeholder timeline change dispatches,
        // even when the window is unchanged.
        store.dispatch(
            SourceCommand.SetWindowInformation(
                sourceId,
                updatedWindowInfo
            )
        )
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
    override fun onVideoSizeChanged(videoSize: VideoSize) {}
    override fun onMetadata(metadata: Metadata) {}
    fun D0(events: Player.Events) {}
    /**
     * Seeks and other discontinuities do not update the window information here.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        @Player.DiscontinuityReason reason: Int
    ) {
    }
    fun F0(playbackState: Int) {}
    override fun onRepeatModeChanged(repeatMode: Int) {}
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
    fun I0(index: Int, isPlaying: Boolean) {}
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}
    override fun onMediaItemTransition(mediaItem: MediaItem?, @Player.MediaItemTransitionReason reason: Int) {}
    override fun onPlayerError(error: PlaybackException) {}
    fun M(orientation: Int) {}
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}
    fun Q0(hasPreviousMediaItem: Boolean) {}
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}
    override fun onIsPlayingChanged(isPlaying: Boolean) {}
    override fun onIsLoadingChanged(loading: Boolean) {}
    override fun onRenderedFirstFrame() {}
    override fun onCues(cueGroup: CueGroup) {}
    fun h0(error: PlaybackException) {}
    override fun onCues(cues: MutableList<Cue>) {}
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}
    override fun onTracksChanged(tracks: Tracks) {}
    override fun onPlaybackStateChanged(playbackState: Int) {}
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
    fun u0(hasNextMediaItem: Boolean) {}
    fun w0(index: Int, isPlaying: Boolean) {}
    override fun onVolumeChanged(volume: Float) {}
}
