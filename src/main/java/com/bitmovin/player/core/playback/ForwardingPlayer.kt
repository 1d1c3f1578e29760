/*
 * Wraps a PlayerImpl as a Player for ad playback: every Player override passes straight to the
 * delegate. On construction it registers forwarder objects on the delegate for error, pause, play,
 * playing, playback-finished, source-loaded and time-changed events. Ad break listeners added
 * through addVideoAdPlayerCallback are held in videoAdPlayerCallbacks. The quartile tracker reads
 * that set, plus the delegate's current time and duration, through suppliers each time it needs
 * them. loadUrl builds a source config, hands it to every registered listener, loads it and then
 * sets sourceLoaded.
 */
package com.bitmovin.player.core.playback

import android.view.Surface
import android.view.SurfaceHolder
import android.view.ViewGroup
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.buffer.BufferApi
import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.core.ads.AdBreakEndListener
import ads.AdSupplier
import ads.AdTimeSupplier
import ads.ErrorEventForwarder
import ads.PausedEventForwarder
import ads.PlaybackFinishedForwarder
import ads.PlayEventForwarder
import ads.PlayingEventForwarder
import ads.QuartileTracker
import ads.SourceLoadedForwarder
import ads.TimeChangedForwarder
import kotlin.reflect.KClass

internal class ForwardingPlayer(
    private val delegate: PlayerImpl,
) : Player {
    /**
     * Replaced, not mutated, on each addition, because += on a read-only Set yields a new set. A
     * callback equal to one already present is dropped. The supplier lambda below reads this
     * property anew on each call, so it always sees the newest set.
     */
    var videoAdPlayerCallbacks = emptySet<AdBreakEndListener>()
    /**
     * Tells the callbacks (read through the callbacks property) the quartiles of the ad playing in
     * this player, from its current time and its duration.
     */
    val eventHandlers = QuartileTracker(
        AdSupplier { videoAdPlayerCallbacks },
        AdTimeSupplier { delegate.currentTime },
        AdTimeSupplier { delegate.duration },
    )

    /** Set when a source is loaded: the next Play is the start of that source's ad. */
    @JvmField
    var sourceLoaded = true

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the three
     * properties above are already set when each forwarder is built with this. The wrapped
     * function objects are not kept, so this class holds nothing with which to remove them later.
     */
    init {
        addOnListener(
            PlayerEvent.Error::class,
            forwarder(ErrorEventForwarder(this)),
        )
        addOnListener(
            PlayerEvent.Paused::class,
            forwarder(PausedEventForwarder(this)),
        )
        addOnListener(
            PlayerEvent.Play::class,
            forwarder(PlayEventForwarder(this)),
        )
        addOnListener(
            PlayerEvent.Playing::class,
            forwarder(PlayingEventForwarder(this)),
        )
        addOnListener(
            PlayerEvent.PlaybackFinished::class,
            forwarder(PlaybackFinishedForwarder(this)),
        )
        addOnListener(
            SourceEvent.Loaded::class,
            forwarder(SourceLoadedForwarder(this)),
        )
        addOnListener(
            PlayerEvent.TimeChanged::class,
            forwarder(TimeChangedForwarder(this)),
        )
    }

    /**
     * Reinterprets a forwarder, typed as (Any?) -> Any?, as an (E) -> Unit listener. Function
     * types are erased at runtime, so the cast does not check the forwarder against E.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <E : Event> forwarder(action: (Any?) -> Any?): (E) -> Unit = action as (E) -> Unit

    /**
     * Same effect as addOnListener: both register directly on the delegate, with no wrapping.
     */
    fun <E : Event> addListener(eventClass: KClass<E>, action: (E) -> Unit) {
        delegate.addOnListener(eventClass, action)
    }

    override fun <E : Event> addOnListener(eventClass: KClass<E>, action: (E) -> Unit) {
        delegate.addOnListener(eventClass, action)
    }

    override fun <E : Event> removeListener(eventClass: KClass<E>, action: (E) -> Unit) {
        delegate.removeListener(eventClass, action)
    }

    override fun <E : Event> removeListenerForAllEvents(action: (E) -> Unit) {
        delegate.removeListenerForAllEvents(action)
    }

    /**
     * Getters from here on read the delegate's value on every call; this class caches none of
     * them.
     */
    override fun getBufferApi(): BufferApi = delegate.bufferApi

    override fun getBufferLength() = delegate.bufferLength

    override fun getAudioQuality(): AudioQuality? = delegate.audioQuality

    override fun getPlaybackPosition(): Double = delegate.playbackPosition

    override fun getThumbnail(time: Double): Thumbnail? = delegate.getThumbnail(time)

    override fun setVideoQuality(qualityId: String) {
        delegate.setVideoQuality(qualityId)
    }

    override fun setAudioQuality(qualityId: String) {
        delegate.setAudioQuality(qualityId)
    }

    override fun getConfig(): PlayerConfig = delegate.config

    override fun getPlaylistItems() = delegate.playlistItems

    override fun setMaxSelectableVideoBitrate(maxBitrate: Int) {
        delegate.setMaxSelectableVideoBitrate(maxBitrate)
    }

    override fun getAudioQualities() = delegate.audioQualities

    override fun getSubtitles() = delegate.subtitles

    override fun unload() {
        delegate.unload()
    }

    override fun getVrApi(): VrApi = delegate.vrApi

    override fun setSurface(surface: Surface) {
        delegate.setSurface(surface)
    }

    override fun castVideo() {
        delegate.castVideo()
    }

    /**
     * Unlike loadUrl, this neither tells videoAdPlayerCallbacks about the config nor sets
     * sourceLoaded.
     */
    override fun load(config: SourceConfig) {
        delegate.load(config)
    }

    override fun getAudioTrack(): AudioTrack? = delegate.audioTrack

    override fun setSurfaceHolder(surfaceHolder: SurfaceHolder) {
        delegate.setSurfaceHolder(surfaceHolder)
    }

    override fun getSourceAudioQuality(): AudioQuality? = delegate.sourceAudioQuality

    override fun isCasting(): Boolean = delegate.isCasting

    /**
     * Like load, this skips the callback notification and leaves sourceLoaded as it is.
     */
    override fun loadSource(source: Source) {
        delegate.loadSource(source)
    }

    override fun isCastAvailable(): Boolean = delegate.isCastAvailable

    override fun isMuted() = delegate.isMuted

    override fun getVideoQuality(): VideoQuality? = delegate.videoQuality

    override fun castStop() {
        delegate.castStop()
    }

    override fun setAdViewGroup(adViewGroup: ViewGroup) {
        delegate.setAdViewGroup(adViewGroup)
    }

    override fun isAd() = delegate.isAd

    override fun skipAd() {
        delegate.skipAd()
    }

    override fun scheduleAd(item: AdItem) {
        delegate.scheduleAd(item)
    }

    override fun getSelectedVideoQuality(): VideoQuality? = delegate.selectedVideoQuality

    /**
     * The class passed in is ignored; the listener is registered for PlayerEvent.Error and for
     * SourceEvent.Error, as the ad player reports a failed load of the ad's file (such as an HTTP
     * 404) as a source error.
     */
    fun addErrorListener(eventClass: Class<*>, eventListener: (ErrorEvent) -> Unit) {
        // The same function object is registered once per event class, so it receives errors
        // reported as either event type.
        delegate.addOnListener(PlayerEvent.Error::class, eventListener)
        delegate.addOnListener(SourceEvent.Error::class, eventListener)
    }

    override fun destroy() {
        delegate.destroy()
    }

    override fun getCurrentTime(): Double = delegate.currentTime

    override fun getDroppedVideoFrames(): Int = delegate.droppedVideoFrames

    override fun getDuration(): Double = delegate.duration

    override fun getMaxTimeShift(): Double = delegate.maxTimeShift

    override fun getPlaybackSpeed(): Float = delegate.playbackSpeed

    /**
     * Property syntax here calls the delegate's setter; the same holds for volume below.
     */
    override fun setPlaybackSpeed(speed: Float) {
        delegate.playbackSpeed = speed
    }

    override fun getSource(): Source? = delegate.source

    override fun getSubtitle(): SubtitleTrack? = delegate.subtitle

    override fun getTimeShift(): Double = delegate.timeShift

    override fun getVolume(): Int = delegate.volume

    override fun setVolume(volume: Int) {
        delegate.volume = volume
    }

    override fun isLive() = delegate.isLive

    override fun isPaused(): Boolean = delegate.isPaused

    override fun isPlaying(): Boolean = delegate.isPlaying

    override fun isStalled(): Boolean = delegate.isStalled

    override fun mute() {
        delegate.mute()
    }

    /**
     * Lifecycle calls pass straight through; this wrapper keeps no lifecycle state of its own.
     */
    override fun onPause() {
        delegate.onPause()
    }

    override fun onResume() {
        delegate.onResume()
    }

    override fun onStart() {
        delegate.onStart()
    }

    override fun onStop() {
        delegate.onStop()
    }

    override fun pause() {
        delegate.pause()
    }

    override fun play() {
        delegate.play()
    }

    override fun seek(time: Double) {
        delegate.seek(time)
    }

    override fun setAudio(trackId: String) {
        delegate.setAudio(trackId)
    }

    override fun setSubtitle(trackId: String?) {
        delegate.setSubtitle(trackId)
    }

    override fun timeShift(time: Double) {
        delegate.timeShift(time)
    }

    override fun unmute() {
        delegate.unmute()
    }

    /**
     * Adds to the set that both the quartile tracker and loadUrl read; later additions are seen by
     * the next read.
     */
    fun addVideoAdPlayerCallback(
        callback: AdBreakEndListener,
    ) {
        videoAdPlayerCallbacks += callback
    }

    fun loadUrl(url: String) {
        // Fall back to a progressive source when the type cannot be derived from the URL
        val config = try {
            SourceConfig.fromUrl(url)
        } catch (e: IllegalArgumentException) {
            SourceConfig(url, SourceType.Progressive)
        }

        // Listeners receive the config before delegate.load is called, so whatever they set up
        // from it is in place first. Iteration runs over the set as it stands at this point.
        for (callback in videoAdPlayerCallbacks) {
            callback.onAdSourceLoaded(config)
        }

        delegate.load(config)
        // Set only after delegate.load returns, so if load throws, the flag keeps its previous
        // value. Nothing in this class ever sets it back to false.
        sourceLoaded = true
    }
}
