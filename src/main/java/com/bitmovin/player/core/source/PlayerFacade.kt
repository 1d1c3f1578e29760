/*
 * Builds one playback session over a local player and an optional cast player. Construction turns
 * every playlist source into a media source, resets and configures the track selector, hands the
 * whole list to the local engine and, when a cast loader is given, loads the same playlist
 * remotely. Afterwards most getters go through getCurrentPlayer, which picks the cast player only
 * while the remote-control API reports a connection. Play, pause, seek and the paused/playing
 * checks go through getPlaybackPlayer, which also picks it while a connection is being attempted.
 * dispose tears down the injected services, resets the local engine to an empty prepared playlist,
 * detaches cast listeners, drops the player state from the store and emits Inactive last.
 */
package com.bitmovin.player.core.source

import com.bitmovin.player.api.deficiency.exception.UnsupportedDrmException
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.buffer.BufferApi
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.vr.VrContentType
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.audiotracks.PreferredAudioTracker
import com.bitmovin.player.core.buffer.LoadControlManager
import com.bitmovin.player.core.callbacks.ErrorMessages
import com.bitmovin.player.core.cast.CastPlaybackCoordinator
import com.bitmovin.player.core.cast.CastRemoteControlApi
import com.bitmovin.player.core.cast.CastSourceLoader
import com.bitmovin.player.core.cast.CastSessionKt
import com.bitmovin.player.core.errors.PlayerSessionException
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.lowlatency.LowLatencyLocalApi
import com.bitmovin.player.core.playback.PlayerApi
import com.bitmovin.player.core.playback.toInternalSources
import com.bitmovin.player.core.playback3.PlaybackTimeTranslator
import com.bitmovin.player.core.playback3.TimelineSyncController
import com.bitmovin.player.core.playlist.PlaylistApiService
import com.bitmovin.player.core.playlist.PlaylistTransitioningService
import com.bitmovin.player.core.source2.PlayerAnalyticsBinding
import com.bitmovin.player.core.source3.VideoQualityTracker
import com.bitmovin.player.core.state.PlayerStateStore2
import com.bitmovin.player.core.state.StateStore2
import com.bitmovin.player.core.subtitle.CastPlayerStateObserver
import com.bitmovin.player.core.subtitle.SubtitleTrackSync
import com.bitmovin.player.core.trackselection.BitmovinTrackSelector
import com.bitmovin.player.core.sync.MetadataService
import com.bitmovin.player.core.vr.VrApiRouter

/**
 * Represents the fully initialized player facade, providing access to all player APIs and services.
 */
internal class PlayerFacade(
    playlistConfig: PlaylistConfig,
    private val store: StateStore2,
    private val eventEmitter: EventEmitter2,
    private val sourceRegistry: ListenerRegistry,
    private val sourceProvider: ManifestSources,
    localSourceLoader: PlayerComponents,
    private val localPlayer: PlayerAdapter,
    private val playerDisposable: Disposable?,
    private val playlistTransitioningService: PlaylistTransitioningService,
    private val exoPlayerPlaybackStateTranslator: PlaybackStateObserver,
    private val playbackProcessingService: PlaybackModeController,
    private val playheadModeProcessingService: TimelineSyncController,
    val playlistApi: PlaylistApiService,
    private val bufferApi: BufferApi,
    private val bufferSettingsProcessingService: LoadControlManager,
    private val metadataService: MetadataService,
    private val activePeriodTranslator: PlayerAnalyticsBinding,
    private val playbackQualityTranslator: VideoQualityTracker,
    private val subtitleHandler: SubtitleTrackSync,
    private val playbackTimeTranslator: PlaybackTimeTranslator,
    private val startOffsetService: LocalStartOffsetService,
    private val remoteControlApi: CastRemoteControlApi?,
    castSourceLoader: CastSourceLoader?,
    private val castPlayer: CastPlaybackApi?,
    private val castEventSource: CastPlaybackCoordinator?,
    private val subtitleController: CastPlayerStateObserver?,
    private val castDisposable: PreferredAudioTracker?,
) : PlaybackApi {

    /**
     * Kotlin runs this block, the playbackSession initializer and the next init block in
     * declaration order, so the VR router is built before any media source is created.
     */
    init {
        LowLatencyLocalApi(localPlayer, remoteControlApi)
    }

    // Created once and returned by getVrApi, so callers always share this one router.
    private val playbackSession = VrApiRouter(localPlayer, castPlayer, remoteControlApi)

    /**
     * Construction either finishes completely or throws. A source whose media source cannot be
     * built aborts it with a SourceErrorException, and a failure while handing the list to the
     * engine aborts it with a PlayerErrorException, so callers never receive a half-configured
     * facade.
     */
    init {
        val internalSources = playlistConfig.toInternalSources()
        // map is eager, so every media source is built before the track selector is touched. With
        // three sources where the second throws, the first is built, the exception escapes at the
        // second and the third is never attempted.
        val mediaSources = internalSources.map { source ->
            try {
                source.mediaSourceFactory.createMediaSource(source.drmSessionManagerProvider)
            } catch (e: Exception) {
                print(e)
                PlayerLogging.logger.error("could not create media source", e)
                // UnsupportedDrmException maps to DrmUnsupported and any other exception maps to
                // General. Both messages are built from the context and the exception's text, and
                // the exception itself is kept in the event.
                val error = when (e) {
                    is UnsupportedDrmException -> SourceEvent.Error(
                        SourceErrorCode.DrmUnsupported,
                        ErrorMessages.getMessage(
                            localSourceLoader.context,
                            SourceErrorCode.DrmUnsupported,
                            e.toString()
                        ),
                        e
                    )
                    else -> SourceEvent.Error(
                        SourceErrorCode.General,
                        ErrorMessages.getMessage(
                            localSourceLoader.context,
                            SourceErrorCode.General,
                            e.toString()
                        ),
                        e
                    )
                }

                // The error is keyed by the failing source's id, so the caller can tell which
                // playlist item broke construction.
                throw PlayerSessionException.SourceErrorException(source.id, error)
            }
        }

        // initialization of the track-selection
        with(localSourceLoader.trackSelectorParameterConfigurator) {
            // Setup track-selector callback
            localSourceLoader.trackSelector.parameterCallback = this
            // Clear old preselections
            localSourceLoader.trackSelector.audioTracksByLanguage = mutableMapOf<Any?, Any?>()
            // Both per-source maps are replaced with empty ones so preferences from an earlier
            // playlist cannot carry over.
            localSourceLoader.trackSelector.textTracksByLanguage = mutableMapOf<Any?, Any?>()
            // Both callback arguments are ignored; every format callback simply reruns
            // setupPreferredTracks.
            localSourceLoader.trackSelector.formatListener = BitmovinTrackSelector.FormatListener { _, _ ->
                localSourceLoader.setupPreferredTracks()
            }
            // Apply configured default video quality
            localSourceLoader.trackSelector.setParameters(
                localSourceLoader.trackSelector.parameters.buildUpon()
                    .setMaxVideoBitrate(localSourceLoader.playerConfig.adaptationConfig.maxSelectableVideoBitrate)
                    .build()
            )
            // Apply track preselections (if any)

            playlistConfig.toInternalSources().forEach { internalSource ->
                val configuredAudio = internalSource.config.audioCodecPriority
                    .takeIf { it.isNotEmpty() }
                    ?: localSourceLoader.playerConfig.playbackConfig.audioCodecPriority
                // A source's own codec priority list wins only when it is non-empty; an empty list falls
                // back to the player-wide playback config.
                val configuredTextTracks = internalSource.config.videoCodecPriority
                    .takeIf { it.isNotEmpty() }
                    ?: localSourceLoader.playerConfig.playbackConfig.videoCodecPriority
                // Entries are keyed by source id. If two sources share an id, the later one in the
                // playlist replaces the earlier entry in both maps.
                localSourceLoader.trackSelector.audioTracksByLanguage[internalSource.id] = configuredAudio
                localSourceLoader.trackSelector.textTracksByLanguage[internalSource.id] = configuredTextTracks
            }
            // Apply preferred tunneling setting
            val vrSources = localSourceLoader.sourceProvider.sourceList
            // This reads the source provider's list rather than playlistConfig. It is true as soon
            // as any one source has a VR content type other than None.
            val hasAtLeastOneVRSource = vrSources.count {
                it.config.vrConfig.contentType != VrContentType.None
            } > 0

            // Tunneling is switched on only when no source is VR and the config flag is set. With
            // one VR source among five, the parameters are left unchanged rather than explicitly
            // disabled.
            if (!hasAtLeastOneVRSource) {
                if (localSourceLoader.playerConfig.playbackConfig.isTunneledPlaybackEnabled) {
                    localSourceLoader.trackSelector.setParameters(
                        localSourceLoader.trackSelector.parameters.buildUpon()
                            .setTunnelingEnabled(true)
                            .build()
                    )
                }
            }
        }

        // set the mediaSource so ExoPlayer can prepare the whole playlist
        try {
            // The sources are copied into a new list. The second argument is true only for an
            // unshuffled playlist.
            localSourceLoader.exoPlayer.setMediaSources(
                ArrayList(mediaSources),
                !playlistConfig.options.isShuffled
            )
        } catch (e: Exception) {
            PlayerLogging.logger.error("could not prepare video source", e)
            // Any exception here is reported as a General player error, with the caught exception
            // carried inside the event.
            throw PlayerSessionException.PlayerErrorException(
                PlayerEvent.Error(
                    PlayerErrorCode.General,
                    ErrorMessages.getMessage(
                        localSourceLoader.context,
                        PlayerErrorCode.General,
                        e.toString()
                    ),
                    e
                )
            )
        }
        // The cast playlist starts at the cast player's current speed, or at 1.0 when there is no
        // cast player.
        // Flags 4 and 16 leave autoplay and the trim offset at their defaults.
        castSourceLoader?.let {
            // This runs only when a cast source loader was supplied. With a cast player running at
            // 1.5 the remote playlist starts at 1.5, and with no cast player it starts at 1.0.
            CastSourceLoader.loadCastPlaylist(it, playlistConfig, castPlayer?.playbackSpeed?.toDouble() ?: 1.0, null, null, 20)
        }
    }

    /**
     * The value comes from the seekableStart of whichever player getCurrentPlayer selects.
     */
    override fun getPlaybackPosition(): Double {
        return getCurrentPlayer().seekableStart
    }

    /**
     * The value comes from the seekableEnd of whichever player getCurrentPlayer selects.
     */
    override fun getBufferLength(): Double {
        return getCurrentPlayer().seekableEnd
    }

    /**
     * The limit is always applied to the local track selector, even during a cast session. While
     * connected, a warning is additionally emitted on the cast player's emitter, and nothing here
     * limits the cast side.
     */
    override fun setMaxSelectableVideoBitrate(bitrate: Int) {
        localPlayer.trackSelector.setParameters(
            localPlayer.trackSelector.parameters.buildUpon()
                .setMaxVideoBitrate(bitrate)
                .build()
        )
        // Comparing with true makes a missing remote-control API count as not connected.
        if (remoteControlApi?.isAvailable() == true) {
            castPlayer?.eventEmitter?.emit(
                PlayerEvent.Warning(
                    code = PlayerWarningCode.FeatureContextuallyUnsupported,
                    message = "Limiting the maximum selectable video bitrate is not supported " +
                            "while connected to a cast-compatible device."
                )
            )
        }
    }

    // This always returns the provider's active source, whichever player is active.
    override fun getActiveSource(): PlaybackSource {
        return sourceProvider.defaultSources
    }

    override fun getPlaylistItems(): List<PlaybackSource> = sourceProvider.getSourceList()

    /**
     * The value comes from the cuePosition of the player getCurrentPlayer selects.
     */
    override fun getAdDuration(): Double? {
        return getCurrentPlayer().cuePosition
    }

    override fun getPlaybackVideoQuality(): VideoQuality {
        return getCurrentPlayer().videoQuality
    }

    /**
     * Order matters at the end: Inactive is emitted only after every teardown step above has
     * returned and the state entry has been removed.
     */
    override fun dispose() {
        playerDisposable?.dispose()
        bufferSettingsProcessingService.dispose()
        playbackProcessingService.dispose()
        playheadModeProcessingService.dispose()
        metadataService.dispose()
        playlistTransitioningService.dispose()
        exoPlayerPlaybackStateTranslator.dispose()
        activePeriodTranslator.dispose()
        playbackQualityTranslator.dispose()
        subtitleController?.dispose()
        castDisposable?.dispose()
        subtitleHandler.dispose()
        playbackTimeTranslator.dispose()
        startOffsetService.dispose()
        // ExoPlayer is not released here: it is stopped, its playlist emptied (else prepare would
        // load and play the unloaded sources again), rewound to 0 and prepared again, so the
        // instance stays usable.
        localPlayer.exoPlayer.apply {
            stop()
            setMediaSources(ArrayList<Any>(), true)
            seekTo(0)
            prepare()
        }
        // Both players are optional, so either is skipped when absent.
        localPlayer.adPlayer?.dispose()
        localPlayer.mediaPlayer?.dispose()
        localPlayer.frameRateService.dispose()
        localPlayer.subtitleService.dispose()
        localPlayer.videoQualityService.dispose()
        localPlayer.audioQualityService.dispose()
        localPlayer.vrService.dispose()
        localPlayer.timeChangedEventEmittingService.dispose()
        localPlayer.playbackService.dispose()
        localPlayer.playbackTimeProvider.dispose()
        localPlayer.timeService.dispose()
        localPlayer.exoPlayerErrorTranslator.dispose()
        // Cast-side teardown runs only when a cast player was supplied. The sources mapper is
        // released with destroy, while the other members use dispose.
        castPlayer?.let {
            it.castMessagingService.dispose()
            it.castSourcesManager.dispose()
            it.castSourcesMapper.destroy()
            it.cafStateConverter.dispose()
            it.remoteTrackChangeObserver.dispose()
            it.playbackService.dispose()
            it.playbackTimeProvider.dispose()
            it.timeService.dispose()
            it.videoQualityService.dispose()
            it.audioQualityService.dispose()
            it.remoteDurationObserver.dispose()
        }
        // The three handlers are taken off the shared event emitter, and the stopping handler is
        // unsubscribed from the cast-specific emitter.
        castEventSource?.apply {
            eventEmitter.off(playingHandler)
            eventEmitter.off(castStartedHandler)
            eventEmitter.off(castWaitingHandler)
            castEventEmitter.unsubscribeClass(castStoppingHandler)
        }
        sourceRegistry.dispose()
        // Removes the PlayerStateStore2 entry, so state from this session is gone before Inactive
        // is announced.
        store.remove(null, PlayerStateStore2::class)
        eventEmitter.emit(PlayerEvent.Inactive())
    }

    /**
     * This differs from getCurrentPlayer only while a connection is being attempted. In that
     * window this returns the cast player and getCurrentPlayer still returns the local one. With
     * no cast player, both return the local player.
     */
    fun getPlaybackPlayer(): PlayerApi {
        return (castPlayer?.takeIf { remoteControlApi?.isAvailable() == true || remoteControlApi?.isAttemptingConnection() == true } ?: localPlayer)
    }

    fun getCurrentPlayer(): PlayerApi {
        return (castPlayer?.takeIf { remoteControlApi?.isAvailable() == true } ?: localPlayer)
    }

    override fun getCurrentTime(): Double {
        return getCurrentPlayer().currentTime
    }

    override fun getDroppedVideoFrames(): Int {
        return getCurrentPlayer().droppedVideoFrames
    }

    override fun getMaxTimeShift(): Double {
        return getCurrentPlayer().maxTimeShift
    }

    override fun getPlaybackSpeed(): Float {
        return getCurrentPlayer().playbackSpeed
    }

    override fun getTimeShift(): Double {
        return getCurrentPlayer().timeShift
    }

    /**
     * Paused and playing follow getPlaybackPlayer, while isStalled follows getCurrentPlayer.
     * During a connection attempt they can therefore describe different players.
     */
    override fun isPaused(): Boolean {
        return getPlaybackPlayer().isPaused
    }

    override fun isPlaying(): Boolean {
        return getPlaybackPlayer().isPlaying
    }

    override fun isStalled(): Boolean {
        return getCurrentPlayer().isStalled
    }

    override fun getPlaybackAudioQuality(): AudioQuality {
        return getCurrentPlayer().audioQuality
    }

    override fun pause() {
        getPlaybackPlayer().pause()
    }

    override fun play() {
        getPlaybackPlayer().play()
    }

    // This only stops remote media on an active cast session; the local player stops in dispose,
    // which PlayerImpl runs right after.
    override fun unload() {
        // The remote client is stopped only when a cast session exists; with no session or no cast
        // player, nothing happens.
        castPlayer?.let { player ->
            CastSessionKt.getCastSession(player.castContext)
                ?.remoteMediaClient
                ?.stop()
        }
    }

    override fun getVrApi(): VrApiRouter {
        return playbackSession
    }

    override fun seek(time: Double) {
        getPlaybackPlayer().seek(time)
    }

    /**
     * Both players receive the speed, the cast player first when present. The local player is set
     * even during a cast session.
     */
    override fun setPlaybackSpeed(speed: Float) {
        castPlayer?.playbackService?.setPlaybackSpeed(speed)
        localPlayer.playbackService.setPlaybackSpeed(speed)
    }

    override fun isAd(): Boolean {
        return getCurrentPlayer().isAdPlaying
    }

    override fun timeShift(time: Double) {
        // A shift request on content that is not live is ignored without any error or warning.
        if (getCurrentPlayer().isLive) {
            getCurrentPlayer().timeShift(time)
        }
    }

    override fun getBufferApi(): BufferApi {
        return bufferApi
    }

    /**
     * Ad calls go to getCurrentPlayer, so during a connection attempt they still reach the local
     * player.
     */
    override fun skipAd() {
        getCurrentPlayer().skipAd()
    }

    override fun scheduleAd(adItem: AdItem) {
        getCurrentPlayer().scheduleAd(adItem)
    }
}
