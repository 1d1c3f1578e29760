package com.bitmovin.player.core.source

import com.bitmovin.player.core.audiotracks.TrackFormatResolver
import com.bitmovin.player.core.buffer.BufferLevelProvider
import com.bitmovin.player.core.callbacks.DeficiencyService
import com.bitmovin.player.core.datasource.MediaSourceFactory
import com.bitmovin.player.core.source2.MediaSourceRequest
import com.bitmovin.player.core.state.SourceStore2
import com.bitmovin.player.core.thumbnail.ThumbnailSource
import com.bitmovin.player.core.util.TimeSynchronizable

/**
 * The per-source services that exist while a source is loaded in a player; a [PlaybackSource]
 * reaches them only between bind and release.
 */
internal class SourceBundle(
    val store: SourceStore2,
    val thumbnailService: ThumbnailSource,
    val mediaTrackSelector: MediaTrackSelector,
    val bufferLevelProvider: BufferLevelProvider,
    val deficiencyService: DeficiencyService,
    val metadataSchedule: TimeSynchronizable<*>?,
    val mediaSourceFactory: MediaSourceFactory,
    val drmSessionManagerProvider: MediaSourceRequest,
    val audioTrackIdStorage: TrackFormatResolver,
)
