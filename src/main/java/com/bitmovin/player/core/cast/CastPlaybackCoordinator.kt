/*
 * Moves playback between the local player and a cast receiver in response to player events. At
 * construction it registers four handlers. A Playing event sets two flags. CastStarted and
 * CastWaitingForDevice both load the whole source list onto the receiver. The private CastStopping
 * event copies the receiver's position back to the local side. The flags set by Playing decide
 * whether the remote load starts playing and whether it starts from the local current time or from
 * the source's configured offset.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.source.TimelineReferencePoint
import com.bitmovin.player.core.events.CastEventBus
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.playback2.PlaybackStateKt
import com.bitmovin.player.core.playlist.PlaylistService
import com.bitmovin.player.core.source.CastPlaybackApi
import com.bitmovin.player.core.source.ManifestSources
import com.bitmovin.player.core.source.PlaybackService
import com.bitmovin.player.core.source.PlayerAdapter
import com.bitmovin.player.core.state.StateStore2
import com.bitmovin.player.event.PrivateCastEvent

internal class CastPlaybackCoordinator(
    private val store: StateStore2,
    internal val eventEmitter: EventEmitter2,
    private val sourceProvider: ManifestSources,
    private val playlist: PlaylistService,
    private val localPlaybackService: PlaybackService,
    private val localPlayer: PlayerAdapter,
    private val remoteSourceLoader: CastSourceLoader,
    private val remotePlayer: CastPlaybackApi,
    internal val castEventEmitter: CastEventBus
) {
    // Held so that the facade can take exactly these handlers off the emitters again.
    internal val playingHandler: (PlayerEvent.Playing) -> Unit = { onPlaybackStarted(this, it) }
    internal val castStartedHandler: (PlayerEvent.CastStarted) -> Unit = { onCastStarted(this, it) }
    internal val castWaitingHandler: (PlayerEvent.CastWaitingForDevice) -> Unit = { onCastWaitingForDevice(this, it) }
    internal val castStoppingHandler: (PrivateCastEvent.CastStopping) -> Unit = { onCastStopped(this, it) }

    /**
     * Kotlin runs initialisers in textual order, so these registrations happen before wasPlaying
     * and useCurrentPosition below are assigned.
     */
    init {
        eventEmitter.on(PlayerEvent.Playing::class, playingHandler)
        eventEmitter.on(PlayerEvent.CastStarted::class, castStartedHandler)
        eventEmitter.on(PlayerEvent.CastWaitingForDevice::class, castWaitingHandler)
        castEventEmitter.subscribeClass(PrivateCastEvent.CastStopping::class, castStoppingHandler)
    }

    /**
     * Only onPlaybackStarted writes this, and only to true; it becomes the autoplay flag of the
     * remote load.
     */
    private var wasPlaying = false
    /**
     * When true, the remote load starts at the local player's current time instead of the source's
     * configured start offset.
     */
    private var useCurrentPosition = false

    companion object {
        /**
         * The handlers live in the companion and take the coordinator as a parameter; the field
         * lambdas pass this. The event payload is ignored, since only the fact that playback
         * started matters.
         */
        private fun onPlaybackStarted(that: CastPlaybackCoordinator, @Suppress("UNUSED_PARAMETER") playing: PlayerEvent.Playing) {
            that.wasPlaying = true
            that.useCurrentPosition = true
        }

        private fun onCastStarted(that: CastPlaybackCoordinator, @Suppress("UNUSED_PARAMETER") event: PlayerEvent.CastStarted) {
            loadRemotePlaylist(that)
        }

        /**
         * Handled exactly like CastStarted, so the receiver also gets the playlist while it is
         * still waiting for a device.
         */
        private fun onCastWaitingForDevice(that: CastPlaybackCoordinator, @Suppress("UNUSED_PARAMETER") event: PlayerEvent.CastWaitingForDevice) {
            loadRemotePlaylist(that)
        }

        private fun onCastStopped(that: CastPlaybackCoordinator, @Suppress("UNUSED_PARAMETER") event: PrivateCastEvent.CastStopping) {
            syncPlaybackPosition(that)
        }

        /**
         * First resumes local playback if needed, then positions the local side. Live streams are
         * moved by the receiver's time shift in both branches below. Non-live streams are moved by
         * the receiver's current time, either through the playlist or directly.
         */
        private fun syncPlaybackPosition(castPlaybackHandler: CastPlaybackCoordinator) {
            val store = castPlaybackHandler.store
            val castPlaylistService = castPlaybackHandler.playlist
            val localPlaybackService = castPlaybackHandler.localPlaybackService
            val localPlayer = castPlaybackHandler.localPlayer
            val remotePlayer = castPlaybackHandler.remotePlayer

            // Load the media back on the local player: playback goes on locally when it was active
            // on the receiver and the local engine is not set to play.
            if (PlaybackStateKt.isActive(store.playbackState.playbackState.value) && !localPlayer.exoPlayer.playWhenReady) {
                localPlaybackService.play()
            }

            val playbackSource = castPlaybackHandler.sourceProvider.activeSource

            // With no active source the seek goes straight to the local player; with one, it goes
            // through the playlist service so the position applies to that source.
            if (playbackSource == null) {
                if (remotePlayer.isLive()) {
                    localPlayer.timeShift(remotePlayer.getTimeShift())
                } else {
                    localPlayer.seek(remotePlayer.getCurrentTime())
                }
            } else {
                if (remotePlayer.isLive()) {
                    localPlayer.timeShift(remotePlayer.getTimeShift())
                } else {
                    castPlaylistService.seek(playbackSource, remotePlayer.getCurrentTime())
                }
            }
        }

        /**
         * Sends the full source list, not only the active source, together with the local speed
         * and the autoplay flag.
         */
        private fun loadRemotePlaylist(castPlaybackHandler: CastPlaybackCoordinator) {
            val source = castPlaybackHandler.sourceProvider.activeSource
            val remoteSourceLoader = castPlaybackHandler.remoteSourceLoader

            val playlistConfig = PlaylistConfig(castPlaybackHandler.sourceProvider.sourceList)
            val playbackSpeed = castPlaybackHandler.localPlayer.playbackSpeed
            val shouldPlay = castPlaybackHandler.wasPlaying

            // Use the local position when requested, otherwise the configured start offset
            // unless that offset is relative to the end of the timeline.
            val position = when {
                // For example, if local playback ran and is at 42.5 s, the receiver is asked to
                // start at 42.5 s.
                castPlaybackHandler.useCurrentPosition -> castPlaybackHandler.localPlayer.currentTime
                // An offset counted from the end of the timeline is not passed on, so a source
                // with startOffset 30 and reference End sends null, while reference Start would
                // send 30.
                source?.config?.options?.timelineReferencePoint == TimelineReferencePoint.End -> null
                else -> source?.config?.options?.startOffset
            }

            // The local speed is a Float and is widened to Double for the loader.
            remoteSourceLoader.load(
                    playlistConfig,
                    playbackSpeed.toDouble(),
                    shouldPlay,
                    null,
                    position,
                    false
            )
        }
    }
}
