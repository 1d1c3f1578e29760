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
import com.bitmovin.player.core.exoplayer.findWindow
import com.bitmovin.player.core.state.SourceCommand
import com.bitmovin.player.core.state.SourceState
import com.bitmovin.player.core.state.SourceStore2

internal class SourceSession(
    private val sourceId: String,
    private val store: SourceStore2,
    private val eventEmitter: SourceEventEmitter2,
    private val exoPlayer: PlaybackEngine,
) : Disposable, Player.Listener {

    /**
     * The listener is registered at construction and stays registered until dispose removes it.
     */
    init {
        exoPlayer.addPlayerListener(this)
    }

    override fun dispose() {
        exoPlayer.removePlayerListener(this)
    }

    override fun C0(timeline: Timeline, reason: Int) {
        // The current window is read before the new one is built so the two can be merged below.
        val currentWindowInfo = store.select(sourceId, SourceState::class).windowInformation.value

        val newWindowInfo = try {
            // If there is no window for this source, or the window fails the check below, the
            // method returns early and the stored window information is left untouched.
            val window = timeline.findWindow(sourceId)
                ?.takeIf { !it.A0 }
                ?: return
            WindowInfoUtils.createWindowInformation(window)
        } catch (e: Exception) {
            // A fixed message is used when the exception has none.
            val safeMessage = e.message ?: "Unable to process DVR window"

            eventEmitter.emit(
                SourceEvent.Error(SourceErrorCode.General, safeMessage, null)
            )
            return
        }

        val updatedWindowInfo = newWindowInfo
            .let { newValue ->
                when {
                    // Once a window is stored, each new one takes session times from it through
                    // copyWithSessionTimes. The first window is stored as built.
                    currentWindowInfo != null -> newValue.copyWithSessionTimes(currentWindowInfo)
                    else -> newValue
                }
            }

        store.dispatch(
            SourceCommand.SetWindowInformation(
                sourceId,
                updatedWindowInfo
            )
        )
    }

    /**
     * The remaining listener callbacks have empty bodies. This class only reacts to timeline
     * changes.
     */
    override fun A(playbackParameters: PlaybackParameters) {}
    override fun C(videoSize: VideoSize) {}
    override fun D(metadata: Metadata) {}
    override fun D0(events: Player.Events) {}
    override fun E0(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        @Player.DiscontinuityReason reason: Int
    ) {
    }
    override fun F0(playbackState: Int) {}
    override fun H(repeatMode: Int) {}
    override fun I(shuffleModeEnabled: Boolean) {}
    override fun I0(index: Int, isPlaying: Boolean) {}
    override fun J(deviceInfo: DeviceInfo) {}
    override fun K(mediaItem: MediaItem?, @Player.MediaItemTransitionReason reason: Int) {}
    override fun K0(error: PlaybackException) {}
    override fun M(orientation: Int) {}
    override fun O(parameters: TrackSelectionParameters) {}
    override fun Q0(hasPreviousMediaItem: Boolean) {}
    override fun U(availableCommands: Player.Commands) {}
    override fun W(isPlaying: Boolean) {}
    override fun e(loading: Boolean) {}
    override fun g0() {}
    override fun h(cueGroup: CueGroup) {}
    override fun h0(error: PlaybackException) {}
    override fun j0(cues: MutableList<Cue>) {}
    override fun m0(width: Int, height: Int) {}
    override fun p0(tracks: Tracks) {}
    override fun s0(playbackState: Int) {}
    override fun t0(mediaMetadata: MediaMetadata) {}
    override fun u0(hasNextMediaItem: Boolean) {}
    override fun w0(index: Int, isPlaying: Boolean) {}
    override fun x0(volume: Float) {}
}
