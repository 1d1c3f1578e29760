/*
 * Exposes one playlist source whose answers depend on whether a SourceBundle is bound. Before bind
 * and after release, queries fall back to defaults such as Unloaded, -1.0, null or empty lists,
 * the track and quality setters dispatch an IncorrectApiUsage warning, and the internal service
 * getters throw. Once bound, reads go through the bundle's store state and writes go to its media
 * track selector. While casting (connected or connecting), audio and subtitle reads switch to cast
 * state, and fixed quality access is refused with a FeatureContextuallyUnsupported warning. Event
 * listeners and plugins do not depend on attachment: the emitter and a DefaultExtensionPoint hold
 * them.
 */
package com.bitmovin.player.core.source

import com.bitmovin.player.api.buffer.BufferLevel
import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.MediaType
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.base.internal.plugin.DefaultExtensionPoint
import com.bitmovin.player.base.internal.plugin.ExtensionPoint
import com.bitmovin.player.base.internal.plugin.Plugin
import com.bitmovin.player.core.audio.resolveAudioQuality
import com.bitmovin.player.core.audioquality.AudioQualitySource
import com.bitmovin.player.core.audiotracks.TrackFormatResolver
import com.bitmovin.player.core.callbacks.DeficiencyService
import com.bitmovin.player.core.connection.ConnectionState
import com.bitmovin.player.core.connection.ConnectionStates.isConnectedOrConnecting
import com.bitmovin.player.core.datasource.MediaSourceFactory
import com.bitmovin.player.core.events.DefaultSourceEventEmitter
import com.bitmovin.player.core.events.SourceEventEmitter
import com.bitmovin.player.core.internal.SourceExtensionPoint
import com.bitmovin.player.core.source2.MediaSourceRequest
import com.bitmovin.player.core.state.availableAudioQualities
import com.bitmovin.player.core.state.availableAudioTracks
import com.bitmovin.player.core.state.availableSubtitleTracks
import com.bitmovin.player.core.state.availableVideoQualities
import com.bitmovin.player.core.state.contentDuration
import com.bitmovin.player.core.state.selectedAudio
import com.bitmovin.player.core.playback3.LiveWindowInfo
import com.bitmovin.player.core.util.TimeSynchronizable
import com.bitmovin.player.core.media.quality.VideoQualitySource
import kotlin.reflect.KClass

/**
 * The id and config are fixed at construction, and everything tied to a player comes from
 * sourceBundle, so isAttached is true only between bind and release.
 */
internal class AttachableSource(
    override val id: String,
    override val config: SourceConfig,
    eventEmitter: DefaultSourceEventEmitter,
): PlaybackSource, ExtensionPoint, SourceExtensionPoint {
    /**
     * Null means detached; isAttached and every bundle-backed member below key off this field.
     */
    private var sourceBundle: SourceBundle? = null
    private val eventEmitter: SourceEventEmitter = eventEmitter

    init {
        // The emitter forwards this source's events to the player while it is the active source.
        eventEmitter.source = this
    }
    /**
     * Plugins live here rather than in the bundle, so release leaves registered plugins in place.
     */
    private val defaultExtensionPoint = DefaultExtensionPoint()

    /**
     * With no bundle bound this yields Unloaded, so a released source reports Unloaded even if its
     * store said otherwise.
     */
    override val loadingState: LoadingState
        get() = sourceBundle?.store?.sourceState?.loadingState?.value ?: LoadingState.Unloaded

    override fun <E : SourceEvent> removeEventListener(eventClass: KClass<E>, listener: (E) -> Unit) {
        eventEmitter.unsubscribe(eventClass, listener)
    }

    /**
     * Unlike the overload above, no event class is given; the listener is dropped through
     * unsubscribeAll.
     */
    override fun <E : SourceEvent> removeEventListener(listener: (E) -> Unit) {
        eventEmitter.unsubscribeAll(listener)
    }

    override fun <E : SourceEvent> addEventListener(eventClass: KClass<E>, listener: (E) -> Unit) {
        eventEmitter.subscribe(eventClass, listener)
    }

    /**
     * PlaylistSourceRegistry.initialize calls this right after creating the bundle, before
     * announcing SourceAdded.
     */
    override fun bind(sourceBundle: SourceBundle) {
        this.sourceBundle = sourceBundle
    }

    override fun getThumbnail(time: Double): Thumbnail? {
        return sourceBundle?.thumbnailService?.getThumbnail(time)
    }

    /**
     * Attachment is checked before casting, so a detached source gets the not-attached warning
     * even while a cast session exists; only when both guards pass does the identifier reach the
     * track selector.
     */
    override fun setAudioQuality(identifier: String) {
        if (!isAttached) {
            emitNotAttachedWarning("setAudioQuality")
            return
        }
        if (isCasting) {
            val message = "Selecting fixed audio qualities is not supported while casting"
            sendWarning(message)
            return
        }
        sourceBundle?.mediaTrackSelector?.selectAudioQuality(identifier)
    }

    /**
     * Same two guards as setAudioQuality, with a video-specific warning message.
     */
    override fun setVideoQuality(identifier: String) {
        if (!isAttached) {
            emitNotAttachedWarning("setVideoQuality")
            return
        }
        if (isCasting) {
            val message = "Selecting fixed video qualities is not supported while casting"
            sendWarning(message)
            return
        }
        sourceBundle?.mediaTrackSelector?.selectVideoQuality(identifier)
    }

    /**
     * Only attachment is checked, so audio track switches are forwarded even while casting.
     */
    override fun setAudioTrack(identifier: String) {
        if (!isAttached) {
            emitNotAttachedWarning("setAudioTrack")
            return
        }
        sourceBundle?.mediaTrackSelector?.selectAudioTrack(identifier)
    }

    /**
     * A null identifier passes the guard and is forwarded unchanged to selectSubtitleTrack.
     */
    override fun setSubtitleTrack(identifier: String?) {
        if (!isAttached) {
            emitNotAttachedWarning("setSubtitleTrack")
            return
        }
        sourceBundle?.mediaTrackSelector?.selectSubtitleTrack(identifier)
    }

    override val isAttached: Boolean
        get() = sourceBundle != null

    /**
     * The message names the ignored call, e.g. "Source is not attached, therefore setVideoQuality
     * has no effect".
     */
    fun emitNotAttachedWarning(method: String) {
        val event = SourceEvent.Warning(
            SourceWarningCode.IncorrectApiUsage,
            "Source is not attached, therefore $method has no effect"
        )
        eventEmitter.dispatch(event)
    }

    /**
     * Unlike the nullable getters, this throws IllegalStateException when detached, so callers may
     * use it only between bind and release.
     */
    override val deficiencyService: DeficiencyService
        get() {
            val sourceBundle = sourceBundle ?: throw IllegalStateException(NOT_ATTACHED_EXCEPTION_MESSAGE)
            return sourceBundle.deficiencyService
        }

    /**
     * When detached the left side is null, which never equals the non-null id, so the result is
     * false.
     */
    override val isActiveSource: Boolean
        get() = sourceBundle?.store?.store?.activeSourceId?.value == id

    /**
     * Live only when the current window info is a LiveWindowInfo; a detached source or missing
     * window info gives false.
     */
    override val isLive: Boolean
        get() = sourceBundle?.store?.sourceState?.windowInfo?.value is LiveWindowInfo

    /**
     * Falls back to -1.0 when detached or when the chosen store value is null; a source that is
     * connected but not active uses contentDuration.
     */
    override val duration: Double
        get() {
            val connectionState = sourceBundle?.store?.playerState?.connectionState?.value
            // While connected to a cast receiver, the active source reports the receiver's duration
            val duration = if (connectionState == ConnectionState.Connected && isActiveSource) {
                sourceBundle?.store?.sourceState?.duration?.value
            } else {
                sourceBundle?.store?.sourceState?.contentDuration()
            }
            return duration ?: -1.0
        }

    /**
     * True for both connected and connecting states; a null state or missing bundle compares null
     * == true and gives false.
     */
    val isCasting: Boolean
        get() = sourceBundle?.store?.playerState?.connectionState?.value
            ?.let { isConnectedOrConnecting(it) } == true

    /**
     * Without a bundle, both numbers in the returned level are -1.0, while the requested mediaType
     * and type are kept.
     */
    override fun getBufferLevel(type: BufferType, mediaType: MediaType?): BufferLevel {
        return sourceBundle?.bufferLevelProvider?.getBufferLevel(type, mediaType)
            ?: BufferLevel(-1.0, -1.0, mediaType, type)
    }

    override fun addListener(listener: EventListener<*>) {
        TODO("Not yet implemented")
    }

    override fun addListenerForClass(clazz: Class<*>, listener: EventListener<*>) {
        TODO("Not yet implemented")
    }

    override fun <T : Plugin> getPlugin(kClass: KClass<in T>): T? {
        return defaultExtensionPoint.getPlugin(kClass)
    }

    override fun registerPlugin(plugin: Plugin) {
        defaultExtensionPoint.registerPlugin(plugin)
    }

    /**
     * Only drops the bundle reference; PlaylistSourceRegistry.dispose disposes the bundle and
     * clears store state before calling this.
     */
    override fun release() {
        sourceBundle = null
    }

    /**
     * While casting, the receiver's track from cast state is returned instead of the local
     * selection.
     */
    override val audioTrack: AudioTrack?
        get() {
            val sourceBundle = sourceBundle ?: return null
            if (isCasting) {
                return sourceBundle.store.sourceState.castAudioTrack.value
            }
            return sourceBundle.store.sourceState.selectedAudio()?.audioTrack
        }

    /**
     * Each read while casting dispatches a warning and returns AudioQualitySource.AUTO_QUALITY;
     * otherwise the quality is resolved from the selected audio, null when nothing is selected or
     * detached.
     */
    override val audioQuality: AudioQuality?
        get() {
            if (isCasting) {
                val message = "Selecting fixed audio qualities is not supported while casting"
                sendWarning(message)
                return AudioQualitySource.AUTO_QUALITY
            }

            return sourceBundle?.store?.sourceState?.selectedAudio()
                ?.let { resolveAudioQuality(it) }
        }

    /**
     * Reading this while casting dispatches a warning on every access and returns an empty list.
     */
    override val audioQualities: List<AudioQuality>
        get() {
            if (isCasting) {
                val message = "Selecting fixed audio qualities is not supported while casting"
                sendWarning(message)
                return emptyList()
            }

            return sourceBundle?.store?.sourceState?.availableAudioQualities() ?: emptyList()
        }

    /**
     * Switches to the cast track list while casting, without dispatching any warning.
     */
    override val audioTracks: List<AudioTrack>
        get() = if (isCasting) {
            sourceBundle?.store?.sourceState?.castAudioTracks?.value ?: emptyList()
        } else {
            sourceBundle?.store?.sourceState?.availableAudioTracks() ?: emptyList()
        }

    override val metadataSchedule: TimeSynchronizable<*>?
        get() = sourceBundle?.metadataSchedule

    override val subtitleTrack: SubtitleTrack?
        get() {
            // A detached source returns null before the casting branch is reached.
            val sourceBundle = sourceBundle ?: return null
            if (isCasting) {
                return sourceBundle.store.sourceState.castSubtitleTrack.value
            }
            // Forced subtitle tracks are not exposed as a selection
            return sourceBundle.store.sourceState.selectedSubtitleTrack.value
                ?.takeIf { !it.isForced }
        }

    /**
     * Forced tracks are filtered out of the local list only; the cast list is returned as the
     * store holds it.
     */
    override val subtitleTracks: List<SubtitleTrack>
        get() = if (isCasting) {
            sourceBundle?.store?.sourceState?.castSubtitleTracks?.value ?: emptyList()
        } else {
            sourceBundle?.store?.sourceState?.availableSubtitleTracks()
                ?.filter { !it.isForced } ?: emptyList()
        }

    /**
     * Casting behaves as in audioQuality, returning VideoQualitySource.AUTO_QUALITY after the
     * warning.
     */
    override val videoQuality: VideoQuality?
        get() {
            if (isCasting) {
                val message = "Selecting fixed video qualities is not supported while casting"
                sendWarning(message)
                return VideoQualitySource.AUTO_QUALITY
            }
            return sourceBundle?.store?.sourceState?.selectedVideoQuality?.value
        }

    override val videoQualities: List<VideoQuality>
        get() {
            if (isCasting) {
                val message = "Selecting fixed video qualities is not supported while casting"
                sendWarning(message)
                return emptyList()
            }
            return sourceBundle?.store?.sourceState?.availableVideoQualities() ?: emptyList()
        }

    /**
     * Like drmSessionManagerProvider and audioTrackIdStorage, this throws IllegalStateException
     * with NOT_ATTACHED_EXCEPTION_MESSAGE when no bundle is bound.
     */
    override val mediaSourceFactory: MediaSourceFactory
        get() {
            val sourceBundle = sourceBundle ?: throw IllegalStateException(NOT_ATTACHED_EXCEPTION_MESSAGE)
            return sourceBundle.mediaSourceFactory
        }

    override val drmSessionManagerProvider: MediaSourceRequest
        get() {
            val sourceBundle = sourceBundle ?: throw IllegalStateException(NOT_ATTACHED_EXCEPTION_MESSAGE)
            return sourceBundle.drmSessionManagerProvider
        }

    /**
     * Available whether attached or not, since it is the emitter passed to the constructor.
     */
    override val sourceEventEmitter: SourceEventEmitter
        get() = eventEmitter

    override val audioTrackIdStorage: TrackFormatResolver
        get() {
            val sourceBundle = sourceBundle ?: throw IllegalStateException(NOT_ATTACHED_EXCEPTION_MESSAGE)
            return sourceBundle.audioTrackIdStorage
        }

    /**
     * Used by the casting branches; FeatureContextuallyUnsupported marks a call refused in the
     * current context, as opposed to the IncorrectApiUsage code used for detached calls.
     */
    fun sendWarning(message: String) {
        val warning = SourceEvent.Warning(
            SourceWarningCode.FeatureContextuallyUnsupported,
            message,
        )
        eventEmitter.dispatch(warning)
    }

    companion object {
        private const val NOT_ATTACHED_EXCEPTION_MESSAGE =
            "The source is not attached to any player"
    }
}
