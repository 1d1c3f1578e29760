/*
 * Builds the playback media source for one source, looked up by `sourceId`, from the source's
 * configuration. A factory is picked by source type, a DRM provider is applied if given, and a
 * media item is built that is tagged with the source id and carries any offline stream keys. The
 * resulting source gets DRM and load event listeners on `mainHandler`, and is wrapped so that
 * `mediaSourceListener` sees it through a `MediaPeriodRegistry`. External subtitle sources are
 * then merged in beside it, and their formats are reported to the listener before the source is
 * returned.
 */
package com.bitmovin.player.core.datasource

import android.os.Handler
import com.bitmovin.media3.exoplayer.source.MediaSource
import com.bitmovin.media3.exoplayer.source.MergingMediaSource
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.drm.DrmEventListener
import com.bitmovin.player.core.exoplayer.SubtitleMediaSource
import com.bitmovin.player.core.source.ManifestSources
import com.bitmovin.player.core.source2.MediaPeriodRegistry
import com.bitmovin.player.core.source2.MediaSourceListener
import com.bitmovin.player.core.source2.MediaSourceRequest
import com.bitmovin.player.core.source2.WrappedMediaSource
import com.bitmovin.player.core.source3.LoadErrorHandler
import com.bitmovin.player.core.util.MediaItemBuilders
import com.bitmovin.player.core.util.OfflineSourceUtils

internal class SourceMediaSourceFactory(
    private val sourceId: String,
    private val playerConfig: PlayerConfig,
    private val mainHandler: Handler,
    private val sourceProvider: ManifestSources,
    private val mediaSourceListener: MediaSourceListener,
    private val dataSourceFactoryProvider: SourceFactoryProvider,
    private val mediaSourceFactoryProvider: MediaComponentFactory,
    private val subtitleMediaSourceFactory: SubtitleTrackFilter,
    private val downloadQualityTranslator: LoadErrorHandler,
) : MediaSourceFactory {

    /**
     * Each call builds a new source chain from the current state of the source. A null request
     * leaves the factory's DRM setup as it was.
     */
    override fun createMediaSource(request: MediaSourceRequest?): MediaSource {
        val exoSource = sourceProvider.getSourcesByName(sourceId)
        // This one holder serves both the main factory and the subtitle sources, so both load
        // through the same data source factories.
        val dataSourceFactoryHolder = dataSourceFactoryProvider.getDataSourceFactoryHolder(exoSource)

        val sourceConfig = exoSource.config
        // The `when` covers every source type with no else branch, so a new source type will not
        // compile until it is handled here. Each type gets the factory of its own format.
        val sourceFactory: MediaSource.Factory = when (sourceConfig.type) {
            SourceType.Hls -> mediaSourceFactoryProvider.createChunkFactory(dataSourceFactoryHolder)
            SourceType.Dash -> mediaSourceFactoryProvider.createSubtitleFactory(dataSourceFactoryHolder)
            SourceType.Smooth -> mediaSourceFactoryProvider.createCueFactory(dataSourceFactoryHolder)
            SourceType.Progressive -> mediaSourceFactoryProvider.createSourceFactory(dataSourceFactoryHolder)
        }

        // The request (the source's DRM session manager provider) is applied to the factory before
        // the media item is built, and only when one was passed.
        request?.let {
            sourceFactory.setDrmSessionManagerProvider(it)
        }

        // Stream keys of the downloaded tracks, null unless the source is offline content
        val streamKeys = OfflineSourceUtils.getStreamKeys(sourceConfig)

        // The media item's tag is the source's id, so the item can be traced back to the source it
        // came from.
        val mediaItem = MediaItemBuilders.createMediaItemBuilder(sourceConfig, streamKeys, playerConfig).apply {
            setTag(exoSource.id)
        }.build()
        // Both listeners are registered with `mainHandler`, so the DRM and load callbacks come on
        // that handler's thread.
        val mediaSource = sourceFactory.createMediaSource(mediaItem).apply {
            val deficiencyService = exoSource.deficiencyService
            addDrmEventListener(mainHandler, DrmEventListener(deficiencyService))

            addEventListener(mainHandler, downloadQualityTranslator)
        }

        // The registry and the wrapper share one listener, so period and playlist events for this
        // source reach the same receiver.
        val mediaSourceRegistry = MediaPeriodRegistry(mediaSource, mediaSourceListener)
        val wrappedMediaSource = WrappedMediaSource(mediaSource, mediaSourceRegistry, mediaSourceListener)

        // The cast checks only the list, not its elements.
        @Suppress("UNCHECKED_CAST")
        val subtitleSources = subtitleMediaSourceFactory.filterSubtitleTracks(
            exoSource.config.subtitleTracks,
            dataSourceFactoryHolder.dataDataSourceFactory,
        ) as List<SubtitleMediaSource>
        // Called on every build, with an empty list when the source has no subtitle tracks.
        mediaSourceListener.onPlaylistsChanged(subtitleSources.map { it.format }.toList())

        // With two subtitle sources, for example, the result merges three sources, the wrapped
        // main source first. With none, the wrapper is returned unmerged.
        return if (subtitleSources.isNotEmpty()) {
            MergingMediaSource(wrappedMediaSource, *subtitleSources.toTypedArray())
        } else {
            wrappedMediaSource
        }
    }
}
