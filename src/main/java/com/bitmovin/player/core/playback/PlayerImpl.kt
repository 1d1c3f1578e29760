/*
 * PlayerImpl serves the public Player API as a facade over at most one live playback session, held
 * in activePlayback, which is null while nothing is loaded. Loading builds a new session through
 * the playlist component factory reached via playerComponent, after disposing the previous one.
 * Most getters fall back to neutral defaults when there is no session. Volume and mute go through
 * the PlayerStore, picking a remote or local action from the connection state. The destroyed flag,
 * set once by release, turns most later calls into incorrect-usage warnings, and release then
 * tears down the session, services, DRM managers and finally the engine.
 */
package com.bitmovin.player.core.playback

import android.os.Handler
import android.view.Surface
import android.view.SurfaceHolder
import android.view.ViewGroup
import com.bitmovin.media3.exoplayer.util.EventLogger
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.buffer.BufferApi
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.deficiency.exception.EmptyPlaylistException
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.create
import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.base.internal.plugin.DefaultExtensionPoint
import com.bitmovin.player.base.internal.plugin.ExtensionPoint
import com.bitmovin.player.core.cast.CastRemoteControlApi
import com.bitmovin.player.core.cast.CastSessionRegistration
import com.bitmovin.player.core.cast.MutedStateSynchronizer
import com.bitmovin.player.core.source.LocalVolumeProcessingService
import com.bitmovin.player.core.source.PlaybackApi
import com.bitmovin.player.core.source.PlayerConfigService
import com.bitmovin.player.core.internal.PlayerExtensionPoint
import com.bitmovin.player.core.state.PlayerAction
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.callbacks.ErrorHandler
import com.bitmovin.player.core.callbacks.SessionWarningsKt
import com.bitmovin.player.core.di.PlayerEngine
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.events.EventEmitterExtensionsKt
import com.bitmovin.player.core.exoplayer.PlaybackEngine
import com.bitmovin.player.core.timing.ClockSynchronizationService
import com.bitmovin.player.core.licensing.LicenseComponent
import com.bitmovin.player.core.ads.ViewGroupDelegates
import com.bitmovin.player.core.subtitle.SubtitleDefaults
import com.bitmovin.player.core.connection.ConnectionState
import com.bitmovin.player.core.connection.isConnectedOrConnecting as isConnectedToRemote
import com.bitmovin.player.core.drm2.DrmSessionManagerCache
import com.bitmovin.player.core.lowlatency.LowLatencyEventApi
import com.bitmovin.player.core.playlist.EmptyPlaylistApi
import com.bitmovin.player.core.playback4.SeekHandler
import com.bitmovin.player.core.source.PlayerFacade
import com.bitmovin.player.core.errors.PlayerSessionException
import kotlin.reflect.KClass

internal class PlayerImpl(
    private val playerConfig: PlayerConfig,
    private val mainHandler: Handler,
    private val eventEmitter: EventEmitter2,
    private val store: PlayerStore,
    private val configService: PlayerConfigService,
    private val deficiencyService: ErrorHandler,
    private val licenseComponent: LicenseComponent?,
    private val limitedBufferApi: BufferApi,
    private val exoPlayer: PlaybackEngine,
    private val clockSynchronizationService: ClockSynchronizationService,
    private val localVolumeProcessingService: LocalVolumeProcessingService,
    private val drmSessionManagerCache: DrmSessionManagerCache,
    private val vrApi: VrApi,
    private val emptyPlaylistApi: EmptyPlaylistApi,
    emptyLowLatencyApi: LowLatencyEventApi,
    private val adViewBinder: ViewGroupDelegates?,
    private var mutedStateSynchronizer: MutedStateSynchronizer?,
    private val remoteControlApi: CastRemoteControlApi?,
    private val castSessionRegistration: CastSessionRegistration?,
) : Player, ExtensionPoint by DefaultExtensionPoint(), PlayerExtensionPoint {
    /**
     * Must be assigned before loadPlaylist runs. Reading it unset throws inside runCatching, and
     * the else branch there rethrows that exception to the caller.
     */
    internal lateinit var playerComponent: PlayerEngine
    /**
     * The single live session. It is always replaced with the also { activePlayback = null
     * }?.dispose() pattern, so the field is already null while the old session is disposing, and
     * code reached from dispose sees no session.
     */
    private var activePlayback: PlaybackApi? = null
    /**
     * Set only in release and never reset, so a destroyed player cannot be revived.
     */
    private var destroyed = false

    init {
        // Any player or source error tears down the session. These listeners are registered on the
        // emitter directly, so they bypass warnIfDestroyed and stay attached for the emitter's
        // lifetime.
        eventEmitter.addOnListener(PlayerEvent.Error::class) { unloadAfterError() }
        eventEmitter.addOnListener(SourceEvent.Error::class) { unloadAfterError() }

        // Started at construction and disposed in release; skipped entirely when no license
        // component is provided.
        licenseComponent?.start()

        // Forward ExoPlayer's internal events to the log when enabled in the config
        if (playerConfig.tweaksConfig.enableExoPlayerDebugLogging) {
            exoPlayer.addAnalyticsListener(EventLogger("ExoPlayerLog"))
        }
    }

    override fun onStart() {
        if (warnIfDestroyed("onStart")) return
        store.dispatch(PlayerAction.SetAppInBackground(false))
    }

    override fun onResume() {
        if (warnIfDestroyed("onResume")) return
        // Like onStart this marks the app as foreground; in addition, an ad that was paused by
        // onStop is resumed here.
        store.dispatch(PlayerAction.SetAppInBackground(false))

        if (activePlayback?.isAd() == true) {
            activePlayback?.play()
        }
    }

    override fun onStop() {
        if (warnIfDestroyed("onStop")) return

        store.dispatch(PlayerAction.SetAppInBackground(true))
        val isDisconnectedFromCast = store.getState().connectionState.value == ConnectionState.Disconnected

        // && binds tighter than ||, so this reads (playing and disconnected) or ad. For example,
        // content playing while connected to a cast device keeps playing, while an ad pauses in
        // every connection state.
        if (activePlayback?.isPlaying == true && isDisconnectedFromCast || activePlayback?.isAd() == true) {
            activePlayback?.pause()
        }
    }

    override fun onPause() {
        // Has no effect so we don't need to do anything.
    }

    override fun <E : Event> removeListener(eventClass: KClass<E>, action: (E) -> Unit) {
        // The warning names the operation "off" for both removal methods and "on" for adding.
        if (warnIfDestroyed("off")) return

        eventEmitter.removeListener(eventClass, action)
    }

    override fun <E : Event> removeListenerForAllEvents(action: (E) -> Unit) {
        if (warnIfDestroyed("off")) return

        eventEmitter.removeListenerForAllEvents(action)
    }

    override fun <E : Event> addOnListener(eventClass: KClass<E>, action: (E) -> Unit) {
        if (warnIfDestroyed("on")) return

        // Public listeners go through addListener, while the internal error listeners in init use
        // the emitter's addOnListener.
        eventEmitter.addListener(eventClass, action)
    }

    override fun destroy() {
        // A second destroy emits a warning, while release called directly returns silently.
        if (warnIfDestroyed("destroy")) return

        release()
    }

    /**
     * Idempotent through the destroyed flag. The Destroy action and event go out first, while the
     * session and services still exist; teardown follows.
     */
    fun release() {
        if (destroyed) {
            return
        }

        destroyed = true
        store.dispatch(PlayerAction.Destroy)
        eventEmitter.emit(PlayerEvent.Destroy())

        // The field is cleared before dispose, matching every other place that drops the session.
        activePlayback.also { activePlayback = null }?.dispose()

        licenseComponent?.dispose()
        clockSynchronizationService.dispose()
        localVolumeProcessingService.dispose()
        mutedStateSynchronizer?.dispose()
        // The field is nulled after dispose so the synchronizer is not reachable after
        // destruction.
        mutedStateSynchronizer = null
        castSessionRegistration?.dispose()

        // For each cached manager, its sessions are released with a null argument and the list is
        // cleared before the manager itself is released. The map is cleared only after the loop,
        // so it is not modified while being iterated.
        drmSessionManagerCache.managers.values.forEach { manager ->
            manager.sessions.forEach { session -> session.release(null) }
            manager.sessions.clear()
            manager.release()
        }
        drmSessionManagerCache.managers.clear()

        // The engine is released last, after every other component has been disposed.
        exoPlayer.release()
    }

    override fun getConfig(): PlayerConfig {
        // After destruction this returns the constructor config instead of asking configService.
        return if (destroyed) playerConfig else configService.getPlayerConfig()
    }

    override fun load(config: SourceConfig) {
        // Both single-source loads wrap the source in a one-item playlist and share loadPlaylist's
        // rules.
        val source = Source.create(config)
        val playlistConfig = PlaylistConfig(listOf(source))

        loadPlaylist(playlistConfig)
    }

    override fun loadSource(source: Source) {
        val playlistConfig = PlaylistConfig(listOf(source))
        loadPlaylist(playlistConfig)
    }

    fun loadPlaylist(config: PlaylistConfig) {
        if (warnIfDestroyed("load")) return

        // This check runs before the current session is touched, so an empty playlist throws and
        // leaves any loaded content untouched.
        if (config.sources.isEmpty()) {
            throw EmptyPlaylistException()
        }

        // The old session is disposed before the new one is built, so if creation fails, no
        // session remains.
        activePlayback.also {
            activePlayback = null
        }?.dispose()

        // The playlist options are stored before creation, so both the new session and the
        // autoplay check below read the updated config.
        configService.setPlaylistOptions(config.options)

        // activePlayback is assigned only after initialize returns, so a failure in creation or
        // initialization leaves it null.
        runCatching {
            playerComponent.playlistComponentFactory().createPlaylist(config).let {
                it.getPlaylistManager().initialize(it)
                activePlayback = it.getSessionController()
            }
        }.onFailure { error ->
            when (error) {
                is PlayerSessionException.PlayerErrorException -> {
                    // Player-level errors go to the error handler; only the two
                    // PlayerSessionException kinds are handled, and anything else propagates.
                    deficiencyService.onError(error.playerError)
                }

                is PlayerSessionException.SourceErrorException -> {
                    val sources = config.toInternalSources()
                    // The failing source is matched by id among the internal sources. If no id
                    // matches, the source error is dropped without being emitted.
                    val source = sources.find { it.id == error.sourceId }

                    source?.sourceEventEmitter?.emit(error.sourceError)
                }

                else -> {
                    throw error
                }
            }
        }.onSuccess {
            // Active is emitted only on success. Autoplay starts only when there is no remote
            // connection, established or in progress, and the config enables it.
            eventEmitter.emit(PlayerEvent.Active())

            if (!store.getState().connectionState.value.isConnectedToRemote() &&
                configService.getPlayerConfig().playbackConfig.isAutoplayEnabled
            ) {
                activePlayback?.play()
            }
        }
    }

    override fun unload() {
        if (warnIfDestroyed("unload")) return
        // With no session this emits a warning and skips the source unload, but still runs the
        // harmless null dispose.
        requireActiveSource("unload")?.unload()
        activePlayback.also { activePlayback = null }?.dispose()
    }

    override fun getSource(): Source? {
        return activePlayback?.getActiveSource()
    }

    override fun getSubtitle(): SubtitleTrack? {
        val playback = activePlayback ?: return null
        // With no session this returns null; with a session but no active source or selected
        // track, it returns the Off track instead.
        return playback.getActiveSource()?.subtitleTrack ?: SubtitleDefaults.OFF_TRACK
    }

    override fun getBufferApi(): BufferApi {
        // Both this and getVrApi fall back to the constructor-provided APIs while no session
        // exists.
        return activePlayback?.getBufferApi() ?: limitedBufferApi
    }

    override fun getVrApi(): VrApi {
        return activePlayback?.getVrApi() ?: vrApi
    }

    override fun getBufferLength(): Double {
        return activePlayback?.getBufferLength() ?: 0.0
    }

    override fun getPlaybackSpeed(): Float {
        // With no session, speed reads 1.0 and buffer and position read 0.0.
        return activePlayback?.playbackSpeed ?: 1.0f
    }

    override fun getPlaybackPosition(): Double {
        return activePlayback?.getPlaybackPosition() ?: 0.0
    }

    override fun getThumbnail(time: Double): Thumbnail? {
        return activePlayback?.getActiveSource()?.getThumbnail(time)
    }

    override fun setVideoQuality(id: String) {
        if (warnIfDestroyed("setVideoQuality")) return
        requireActiveSource("setVideoQuality")?.getActiveSource()?.setVideoQuality(id)
    }

    override fun setAudioQuality(id: String) {
        if (warnIfDestroyed("setAudioQuality")) return
        requireActiveSource("setAudioQuality")?.getActiveSource()?.setAudioQuality(id)
    }

    /**
     * The playlist API: seeks into a source of the loaded playlist; while nothing is loaded, the
     * empty playlist API only warns.
     */
    val playlist: SeekHandler
        get() = (activePlayback as? PlayerFacade)?.playlistApi ?: emptyPlaylistApi

    override fun getPlaylistItems(): List<Source> {
        // The playlist items come from the session; an unloaded player reports an empty list.
        return activePlayback?.getPlaylistItems() ?: emptyList()
    }

    override fun setMaxSelectableVideoBitrate(bitrate: Int) {
        if (warnIfDestroyed("setMaxSelectableVideoBitrate")) return
        requireActiveSource("setMaxSelectableVideoBitrate")?.setMaxSelectableVideoBitrate(bitrate)
    }

    override fun getAudioQualities(): List<AudioQuality> {
        return activePlayback?.getActiveSource()?.audioQualities ?: emptyList()
    }

    override fun getSubtitles(): List<SubtitleTrack> {
        val currentSource = activePlayback?.getActiveSource()

        // The 'Off' track is appended to the subtitle tracks the source provides
        return currentSource?.subtitleTracks?.let {
            // For example, a source with tracks [en, de] yields [en, de, Off]. With no session or
            // no track list, the result is empty, without even the Off track.
            it + listOf(SubtitleDefaults.OFF_TRACK)
        } ?: emptyList()
    }

    override fun setSurfaceHolder(surfaceHolder: SurfaceHolder) {
        // Both surface setters report the operation as "setSurface" and pass the surface straight
        // to the engine without checking for a session.
        if (warnIfDestroyed("setSurface")) return
        exoPlayer.setVideoSurfaceHolder(surfaceHolder)
    }

    override fun setSurface(surface: Surface) {
        if (warnIfDestroyed("setSurface")) return
        exoPlayer.setVideoSurface(surface)
    }

    override fun setAdViewGroup(adViewGroup: ViewGroup) {
        if (warnIfDestroyed("setAdViewGroup")) return
        // When no ad view binder was provided, the view group is silently ignored.
        adViewBinder?.viewGroup = adViewGroup
    }

    override fun getAudioQuality(): AudioQuality? {
        return activePlayback?.getPlaybackAudioQuality()
    }

    override fun getCurrentTime(): Double {
        return activePlayback?.getCurrentTime() ?: 0.0
    }

    override fun getSourceAudioQuality(): AudioQuality? {
        return activePlayback?.getActiveSource()?.audioQuality
    }

    override fun scheduleAd(ad: AdItem) {
        if (warnIfDestroyed("scheduleAd")) return
        requireActiveSource("scheduleAd")?.scheduleAd(ad)
    }

    override fun getSelectedVideoQuality(): VideoQuality? {
        return activePlayback?.getPlaybackVideoQuality()
    }

    override fun skipAd() {
        if (warnIfDestroyed("skipAd")) return
        requireActiveSource("skipAd")?.skipAd()
    }

    override fun getVideoQuality(): VideoQuality? {
        return activePlayback?.getActiveSource()?.videoQuality
    }

    override fun getAudioTrack(): AudioTrack? {
        return activePlayback?.getActiveSource()?.audioTrack
    }

    override fun getDroppedVideoFrames(): Int {
        return activePlayback?.droppedVideoFrames ?: 0
    }

    override fun isStalled(): Boolean {
        return activePlayback?.isStalled ?: false
    }

    override fun getDuration(): Double {
        // During an ad this reports the ad's duration, otherwise the source duration; -1.0 stands
        // for no session, no source or no value.
        return (if (isAd()) activePlayback?.getAdDuration() else activePlayback?.getActiveSource()?.duration)
            ?: -1.0
    }

    override fun getMaxTimeShift(): Double {
        // NEGATIVE_INFINITY is returned for both time-shift getters while nothing is loaded.
        return activePlayback?.maxTimeShift ?: Double.NEGATIVE_INFINITY
    }

    override fun getTimeShift(): Double {
        return activePlayback?.timeShift ?: Double.NEGATIVE_INFINITY
    }

    override fun isPlaying(): Boolean {
        return activePlayback?.isPlaying == true
    }

    override fun isAd(): Boolean {
        return activePlayback?.isAd() == true
    }

    override fun isLive(): Boolean {
        return activePlayback?.getActiveSource()?.isLive == true
    }

    override fun isPaused(): Boolean {
        return activePlayback?.isPaused == true
    }

    override fun getVolume(): Int {
        return store.getState().let {
            // Only Connected selects the remote volume; Connecting and Disconnected both read the
            // local volume. This differs from loadPlaylist, where connecting already suppresses
            // autoplay.
            if (it.connectionState.value == ConnectionState.Connected) it.remoteVolume else it.localVolume
        }.let {
            it.value.level
        }
    }

    override fun isMuted(): Boolean {
        // Same rule as getVolume: only an established remote connection reads the remote mute
        // state.
        return if (store.getState().connectionState.value == ConnectionState.Connected) {
            store.getState().remoteVolume.value.isMuted
        } else {
            store.getState().localVolume.value.isMuted
        }
    }

    override fun mute() {
        if (warnIfDestroyed("mute")) return

        store.apply {
            // Mute, unmute and setVolume all route by the same rule: only Connected dispatches
            // remote actions.
            when (getState().connectionState.value) {
                ConnectionState.Connected -> {
                    dispatch(PlayerAction.RemoteMute)
                }
                else -> {
                    dispatch(PlayerAction.LocalMute)
                }
            }
        }
    }

    override fun unmute() {
        if (warnIfDestroyed("unmute")) return

        store.apply {
            when (getState().connectionState.value) {
                ConnectionState.Connected -> {
                    dispatch(PlayerAction.RemoteUnmute)
                }
                else -> {
                    dispatch(PlayerAction.LocalUnmute)
                }
            }
        }
    }

    override fun play() {
        if (warnIfDestroyed("play")) return
        requireActiveSource("play")?.play()
    }

    override fun pause() {
        if (warnIfDestroyed("pause")) return
        requireActiveSource("pause")?.pause()
    }

    override fun seek(time: Double) {
        if (warnIfDestroyed("seek")) return
        // apply makes the session the receiver, so the inner seek call resolves to the session's
        // seek. The this@PlayerImpl qualifiers pick the player's own isAd and isLive.
        requireActiveSource("seek")?.apply {
            val isIllegalApiCall = when {
                // Ads are checked before live, so a live stream showing an ad gets only the ad
                // warning.
                this@PlayerImpl.isAd() -> {
                    EventEmitterExtensionsKt.emitIncorrectApiUsageWarning(eventEmitter, "Seeking is not allowed during an active ad.")
                    true
                }
                this@PlayerImpl.isLive() -> {
                    eventEmitter.emit(
                        PlayerEvent.Warning(
                            PlayerWarningCode.IncorrectApiUsage,
                            "Seeking is only allowed in VoD sources."
                        )
                    )
                    true
                }
                else -> false
            }

            // apply is inline, so this return leaves seek itself.
            if (isIllegalApiCall) return

            seek(
                if (time < 0) {
                    0.0
                } else {
                    time
                }
            )
        }
    }

    override fun setPlaybackSpeed(speed: Float) {
        // With no session this does nothing and emits no warning.
        activePlayback?.setPlaybackSpeed(speed)
    }

    override fun setSubtitle(id: String?) {
        if (warnIfDestroyed("setSubtitle")) return
        // A null id stays null, and so does the Off id, so both turn subtitles off.
        requireActiveSource("setSubtitle")?.getActiveSource()?.let {
            // Need to convert the 'Off' id to null because it's just a dummy object.
            it.setSubtitleTrack(id.takeIf { it != SubtitleDefaults.OFF_TRACK.id })
        }
    }

    override fun setAudio(id: String) {
        if (warnIfDestroyed("setAudio")) return
        requireActiveSource("setAudio")?.getActiveSource()?.setAudioTrack(id)
    }

    override fun timeShift(offset: Double) {
        if (warnIfDestroyed("timeShift")) return
        requireActiveSource("timeShift")?.apply {
            // The live check uses the player's own isLive, and the inline return skips the
            // session's timeShift.
            if (!this@PlayerImpl.isLive()) {
                EventEmitterExtensionsKt.emitIncorrectApiUsageWarning(eventEmitter, "Time shifting is only allowed in live sources.")
                return
            }
            timeShift(offset)
        }
    }

    override fun setVolume(volume: Int) {
        if (warnIfDestroyed("setVolume")) return

        // The volume value is forwarded without a range check here; any limits depend on the
        // store's handling of the action.
        store.apply {
            when (getState().connectionState.value) {
                ConnectionState.Connected -> {
                    dispatch(PlayerAction.SetRemoteVolume(volume))
                }
                else -> {
                    dispatch(PlayerAction.SetLocalVolume(volume))
                }
            }
        }
    }

    /**
     * Reports false after destruction or when no remote control API was provided, without emitting
     * a warning.
     */
    override fun isCastAvailable(): Boolean = !destroyed && remoteControlApi?.isCastAvailable() == true

    override fun castVideo() {
        if (warnIfDestroyed("castVideo")) return

        // Because remoteControlApi is a val, the null check smart-casts it for the else branch.
        if (remoteControlApi == null) {
            EventEmitterExtensionsKt.emitFeatureUnsupportedWarning(eventEmitter, "Casting is not supported as it is not configured.")
        } else {
            remoteControlApi.castVideo()
        }
    }

    override fun isCasting(): Boolean = !destroyed && remoteControlApi?.isCasting() == true

    override fun castStop() {
        if (warnIfDestroyed("castStop")) return
        if (remoteControlApi == null) {
            EventEmitterExtensionsKt.emitFeatureUnsupportedWarning(eventEmitter, "Casting is not supported as it is not configured.")
        } else {
            remoteControlApi.castStop()
        }
    }

    /**
     * Returning true tells the caller to return at once. The operation name is placed into the
     * warning text, e.g. "play" yields "...therefore play has no effect."
     */
    fun warnIfDestroyed(operation: String): Boolean {
        if (destroyed) {
            EventEmitterExtensionsKt.emitIncorrectApiUsageWarning(eventEmitter, 
                String.format(
                    "The player was destroyed and must not be used any more, therefore %s has no effect.",
                    operation
                )
            )
            return true
        }
        return false
    }

    /**
     * This only warns; it still returns the possibly null session, so callers chain with ?. and
     * skip the action when nothing is loaded.
     */
    fun requireActiveSource(operation: String): PlaybackApi? {
        if (activePlayback == null) {
            SessionWarningsKt.warnNoActiveSession(eventEmitter, operation)
        }

        return activePlayback
    }

    // Tears down the active playback after an error was reported
    private fun unloadAfterError() {
        // The session is unloaded, then cleared and disposed; with no session, neither step does
        // anything and no warning is emitted.
        activePlayback?.unload()
        activePlayback.also { activePlayback = null }?.dispose()
    }
}
