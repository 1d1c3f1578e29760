/*
 * Declares what the player needs from a source beyond the public Source API: the attach lifecycle,
 * typed event listeners, buffer levels and the per-source services. bind hands over a SourceBundle
 * that the source's graph built, and release gives it up. isAttached tells which of the two states
 * the source is in. Listeners can be registered by Kotlin class with lambdas, or by Java class
 * with EventListener objects.
 */
package com.bitmovin.player.core.source

import com.bitmovin.player.api.buffer.BufferLevel
import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.MediaType
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.audiotracks.TrackFormatResolver
import com.bitmovin.player.core.callbacks.DeficiencyService
import com.bitmovin.player.core.datasource.MediaSourceFactory
import com.bitmovin.player.core.events.SourceEventEmitter
import com.bitmovin.player.core.source2.MediaSourceRequest
import com.bitmovin.player.core.util.TimeSynchronizable
import kotlin.reflect.KClass

/**
 * The player's own side of a [Source]: it is attached to a player by [bind]ing the per-source
 * services and detached by [release]. The services below are only reachable while attached.
 */
internal interface PlaybackSource : Source {
    val isAttached: Boolean

    /**
     * The bundle supplies the services exposed below, so bind must come before any of them is
     * read.
     */
    fun bind(sourceBundle: SourceBundle)

    fun release()

    fun <E : SourceEvent> addEventListener(eventClass: KClass<E>, listener: (E) -> Unit)

    fun <E : SourceEvent> removeEventListener(eventClass: KClass<E>, listener: (E) -> Unit)

    /** Removes [listener] from every event class it was added for. */
    fun <E : SourceEvent> removeEventListener(listener: (E) -> Unit)

    fun addListener(listener: EventListener<*>)

    fun addListenerForClass(clazz: Class<*>, listener: EventListener<*>)

    /**
     * The buffer type selects which level is asked for. The media type narrows it to one kind of
     * media.
     */
    fun getBufferLevel(type: BufferType, mediaType: MediaType?): BufferLevel

    val sourceEventEmitter: SourceEventEmitter

    /** Null while not attached. */
    val metadataSchedule: TimeSynchronizable<*>?

    val deficiencyService: DeficiencyService
    val mediaSourceFactory: MediaSourceFactory
    /**
     * Named for the DRM session manager provider it carries. Its type, MediaSourceRequest, extends
     * media3's DrmSessionManagerProvider.
     */
    val drmSessionManagerProvider: MediaSourceRequest
    val audioTrackIdStorage: TrackFormatResolver
}
