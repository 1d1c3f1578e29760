/*
 * Holds one source's services from bind to release and tears them down together. Services that
 * other code reads are public vals. Those kept only so they can be disposed are private
 * Disposables, and dispose calls each of them in constructor order. The thumbnail service is the
 * only public one that dispose also ends. The exoPlayer and loaderFactory parameters are not
 * stored at all, so nothing in this class can reach them later.
 */
package com.bitmovin.player.core.source

import com.bitmovin.media3.exoplayer.source.CompositeSequenceableLoaderFactory
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.audiotracks.TrackFormatResolver
import com.bitmovin.player.core.buffer.BufferLevelProvider
import com.bitmovin.player.core.callbacks.DeficiencyService
import com.bitmovin.player.core.cast.CastSourceListener
import com.bitmovin.player.core.datasource.MediaSourceFactory
import com.bitmovin.player.core.source2.MediaSourceRequest
import com.bitmovin.player.core.source3.TrackSelectionActions
import com.bitmovin.player.core.state.SourceStore2
import com.bitmovin.player.core.thumbnail.ThumbnailSource
import com.bitmovin.player.core.util.TimeSynchronizable

/**
 * The per-source services that exist while a source is loaded in a player, in the order the
 * source's graph builds them (PlayerCoreFactory); a [PlaybackSource] reaches them only between
 * bind and release. The player engine, the loader factory and the cast source listener belong to
 * the player and playlist graphs or are shared, so dispose leaves them alone; the services this
 * bundle only keeps until dispose are held as [Disposable].
 */
internal class SourceBundle(
    @Suppress("UNUSED_PARAMETER") exoPlayer: Any,
    val store: SourceStore2,
    val castSourceListener: CastSourceListener?,
    private val timeShiftTracker: Disposable,
    private val mediaSourceListener: Disposable,
    val thumbnailService: ThumbnailSource,
    val metadataSchedule: TimeSynchronizable<*>,
    val mediaSourceFactory: MediaSourceFactory,
    private val videoQualityWatcher: Disposable,
    private val dashSourceHandler: Disposable,
    private val synchronizationService: Disposable,
    private val dateRangeMetadataSource: Disposable,
    private val sourceSession: Disposable,
    private val drmEventCollector: Disposable,
    val drmSessionManagerProvider: MediaSourceRequest,
    @Suppress("UNUSED_PARAMETER") loaderFactory: CompositeSequenceableLoaderFactory,
    val bufferLevelProvider: BufferLevelProvider,
    private val loadErrorHandler: Disposable,
    val mediaTrackSelector: TrackSelectionActions,
    private val sourceBinding: Disposable,
    private val videoQualityController: Disposable,
    private val subtitleTracksObserver: Disposable,
    private val subtitleTrackChangeTracker: Disposable,
    private val sourceSubtitleLoader: Disposable,
    val audioTrackIdStorage: TrackFormatResolver,
    private val audioTrackChangeNotifier: Disposable,
    private val audioQualityTracker: Disposable,
    private val trackSelectionObserver: Disposable,
    private val audioQualityObserver: Disposable,
    val deficiencyService: DeficiencyService,
) : Disposable {

    /** Disposes the source's own services, in the order they were built. */
    override fun dispose() {
        // The calls are not guarded. If one throws, every dispose after it in this list is skipped
        // and the exception reaches the caller.
        timeShiftTracker.dispose()
        mediaSourceListener.dispose()
        // This service is also handed out publicly, so its holders must stop using it once the
        // bundle is disposed.
        thumbnailService.dispose()
        videoQualityWatcher.dispose()
        dashSourceHandler.dispose()
        synchronizationService.dispose()
        dateRangeMetadataSource.dispose()
        sourceSession.dispose()
        drmEventCollector.dispose()
        // The order here follows the constructor. A new Disposable service belongs both in the
        // constructor and at the matching place in this list.
        loadErrorHandler.dispose()
        sourceBinding.dispose()
        videoQualityController.dispose()
        subtitleTracksObserver.dispose()
        subtitleTrackChangeTracker.dispose()
        sourceSubtitleLoader.dispose()
        audioTrackChangeNotifier.dispose()
        audioQualityTracker.dispose()
        trackSelectionObserver.dispose()
        // Nothing marks the bundle as disposed, so a second call to dispose repeats every call
        // above. The store, metadata schedule, media source factory, buffer level provider and the
        // other public services are left running.
        audioQualityObserver.dispose()
    }
}
