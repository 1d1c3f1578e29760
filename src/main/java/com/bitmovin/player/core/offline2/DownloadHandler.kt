/*
 * Manages offline downloads of DASH, HLS or Smooth content and keeps a per-stream-key state map
 * beside a separate thumbnail state. Once the download helper is prepared, `buildOfflineOptions`
 * reads the first period's track groups and keeps one format per stream key. From these it builds
 * video, audio and text entries, each carrying its stored state. User choices flow back through
 * `getSelectedStreamKeys` and `getRequiredStreamKeys`, which turn Download and Delete actions into
 * requests and cache keys appended to the base class's lists. `applyTrackStates`,
 * `onDownloadChanged` and `onDownloadRemoved` write into the lazily created state map, and the two
 * download callbacks notify the listener when a state moved. `release` empties the map.
 */
package com.bitmovin.player.core.offline2

import android.content.Context
import com.bitmovin.media3.common.Format
import com.bitmovin.media3.common.MediaItem
import com.bitmovin.media3.common.StreamKey
import com.bitmovin.media3.common.TrackGroup
import com.bitmovin.media3.datasource.cache.CacheDataSource
import com.bitmovin.media3.exoplayer.DefaultRenderersFactory
import com.bitmovin.media3.exoplayer.offline.Download
import com.bitmovin.media3.exoplayer.offline.DownloadHelper
import com.bitmovin.media3.exoplayer.offline.DownloadRequest
import com.bitmovin.media3.exoplayer.source.TrackGroupArray
import com.bitmovin.player.api.offline.options.OfflineContentOptions
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.base.internal.logging.InternalLogger
import com.bitmovin.player.core.callbacks.WarningCallback
import com.bitmovin.player.core.q1.h_2 as TrackEntry
import com.bitmovin.player.core.offline.OfflineContentSerializer
import com.bitmovin.player.core.streamkeys.DashStreamKey
import com.bitmovin.player.core.streamkeys.HlsStreamKey
import com.bitmovin.player.core.streamkeys.SmoothStreamKey
import com.bitmovin.player.core.offline.ExtendedStreamKey
import com.bitmovin.player.core.offlineoptions.AudioOptionEntry
import com.bitmovin.player.core.offlineoptions.OfflineEntry
import com.bitmovin.player.core.offlineoptions.OfflineOptions
import com.bitmovin.player.core.offlineoptions.OfflineOptionsUtils
import com.bitmovin.player.core.offlineoptions.PlaceholderOptionEntry
import com.bitmovin.player.core.offlineoptions.TextOptionEntry
import com.bitmovin.player.core.offlineoptions.VideoOptionEntry
import com.bitmovin.player.core.util.DownloadType
import com.bitmovin.player.offline.OfflineContent

internal class DownloadHandler(
    offlineContent: OfflineContent,
    contentUri: String,
    context: Context,
    downloadType: DownloadType,
    manifestCallback: WarningCallback
) : AbstractOfflineDownload(
    offlineContent,
    contentUri,
    context,
    downloadType.mimeType,
    manifestCallback
) {
    // States of the stream keys, created on first use
    private var optionStore: OfflineOptionStateMap? = null

    /**
     * The options are rebuilt on every call, so this throws the same `IllegalStateException` as
     * `buildOfflineOptions` until the helper is prepared.
     */
    override fun getStore(): OfflineOptions {
        return buildOfflineOptions()
    }

    /**
     * Only entries marked Download produce requests. Each key gets its own request, whose id is
     * the key's cache key and which holds that single stream key. With two keys selected, the base
     * class's requests come back followed by two new ones.
     */
    override fun getSelectedStreamKeys(options: OfflineContentOptions): List<DownloadRequest> {
        val selected = TrackKeyUtils.getStreamKeys(
            OfflineOptionsUtils.mergeEntries(options),
            OfflineOptionEntryAction.Download
        )

        @Suppress("UNCHECKED_CAST")
        val superSelected = super.getSelectedStreamKeys(options).toMutableList() as MutableList<DownloadRequest>

        // The content is serialized once, and that one payload is attached to every request built
        // below.
        val customData = OfflineContentSerializer.serializeContent(offlineContent)

        selected.forEach { streamKey ->
            val builder = DownloadRequest.Builder(streamKey.toCacheKey(), sourceUri)
            builder.setMimeType(downloadType)
            builder.setStreamKeys(listOf(streamKey))
            builder.setData(customData)
            superSelected.add(builder.build())
        }

        return superSelected
    }


    /**
     * Keys marked Delete are returned as cache keys, the same strings used as request ids in
     * `getSelectedStreamKeys`, appended after the base class's keys.
     */
    override fun getRequiredStreamKeys(options: OfflineContentOptions): List<String> {
        val required = TrackKeyUtils.getStreamKeys(
            OfflineOptionsUtils.mergeEntries(options),
            OfflineOptionEntryAction.Delete
        )

        @Suppress("UNCHECKED_CAST")
        val superRequired = super.getRequiredStreamKeys(options).toMutableList() as MutableList<String>
        required.forEach {
            superRequired.add(it.toCacheKey())
        }
        return superRequired
    }

    /**
     * The helper is built only from the source URI and the mime type, with the default track
     * selector parameters.
     */
    override fun createDownloadHelper(context: Context, factory: CacheDataSource.Factory): DownloadHelper {
        val builder = MediaItem.Builder()
        builder.setUri(sourceUri)
        builder.setMimeType(downloadType)
        return DownloadHelper.forMediaItem(builder.build(), DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS, DefaultRenderersFactory(context), factory)
    }

    /**
     * Null entries and entries whose `a` is not this manifest type's stream key class are skipped,
     * and the state mapped from `b` is stored under `a`. If two entries share a key, `associate`
     * keeps the later one.
     */
    override fun applyTrackStates(trackEntries: Array<TrackEntry>) {
        val mappedEntries = trackEntries
            .asSequence()
            .filterNotNull()
            .filter { isTrackEntryRelevant(it) }
            .associate { entry ->
                (entry.a as? StreamKey) to OfflineStateMapper.mapDownloadState(entry.b)
            }
            .filterKeys { it != null }
            .mapKeys { it.key as StreamKey }

        mappedEntries.forEach { (key, state) ->
            getOptionStore().setState(key, state)
        }
    }

    /**
     * The base class handles the change first. Manifest downloads update the states of their
     * stream keys, and WebVTT downloads update the thumbnail state. The listener's `onResumed` is
     * called only when some state actually changed and the download state is not 3.
     */
    override fun onDownloadChanged(download: Download) {
        super.onDownloadChanged(download)

        val request = download.request
        val message = "Download changed for ${request.id} to ${download.state}"
        InternalLogger.debug(message)
        TrackKeyUtils.logger.debug(message)

        var updateState = false

        request.mimeType.let { mimeType ->
            if (mimeType == "application/dash+xml" ||
                mimeType == "application/x-mpegURL" ||
                mimeType == "application/vnd.ms-sstr+xml"
            ) {

                // An empty key list is treated as covering every option entry. Building those
                // options throws if the helper is not yet prepared.
                val keys = request.streamKeys.ifEmpty {
                    OfflineOptionsUtils.mergeEntries(buildOfflineOptions()).map { optionsEntry ->
                        (optionsEntry as OfflineEntry).streamKey
                    }
                }
                keys.forEach { streamKey ->
                    val currentState = getOptionStore().getState(streamKey)
                    val updatedState = OfflineStateMapper.resolveOfflineState(currentState, download.state)
                    // Once any key has changed, the flag stays true for the rest of the loop.
                    updateState = updateState || (currentState != updatedState)
                    getOptionStore().setState(streamKey, updatedState)
                }

            } else if (mimeType == "text/vtt") {
                val currentState = thumbnailState
                thumbnailState = OfflineStateMapper.resolveOfflineState(currentState, download.state)
                updateState = currentState != thumbnailState
            }
        }

        if (updateState && download.state != 3) {
            listener?.onResumed()
        }
    }

    /**
     * Removal resets the affected states to NotDownloaded. The listener hears about it only if at
     * least one state was something else before.
     */
    override fun onDownloadRemoved(download: Download) {
        val message = "Download ${download.request.id} removed"
        InternalLogger.debug(message)
        TrackKeyUtils.logger.debug(message)
        super.onDownloadRemoved(download)
        var updateState = false
        val mimeType = download.request.mimeType
        val newState = OfflineOptionEntryState.NotDownloaded

        if (mimeType == "application/dash+xml" ||
            mimeType == "application/x-mpegURL" ||
            mimeType == "application/vnd.ms-sstr+xml") {
            val keys = download.request.streamKeys
            if (keys.isNotEmpty()) {

                // The previous states are read before any are overwritten, so the comparison
                // reflects the state before removal.
                val prevItemState = keys.map { getOptionStore().getState(it) }

                updateState = prevItemState.any { it != newState }
                keys.forEach { streamKey ->
                    getOptionStore().setState(streamKey, newState)
                }

            } else {

                // A request with no stream keys clears every stored key state and resets the
                // thumbnail, and is always reported.
                getOptionStore().states.clear()
                thumbnailState = newState
                updateState = true

            }
        } else if (mimeType == "text/vtt" && newState != thumbnailState.also { thumbnailState = newState }) {
            // The condition compares the old thumbnail state before `also` overwrites it, so this
            // branch runs only when the thumbnail state actually changed.
            updateState = true
        }

        if (!updateState) {
            return
        }

        // The tracked ids are counted under the manager's lock. The listener is told `onResumed`
        // while any remain, otherwise `onCompleted`.
        val hasTrackedDownloads = synchronized(trackStateManager) {
            trackStateManager.trackedIds.size > 0
        }
        if (hasTrackedDownloads) {
            listener?.onResumed()
        } else {
            listener?.onCompleted()
        }
    }

    override fun initialize() {}

    /**
     * Creates the key of a format in a track group.
     *
     * @param index Index of the format in [group]
     * @param group Track group containing the format
     * @param format The format
     * @return The key, or null if no stream key exists for the format
     */
    @Synchronized
    fun createKey(index: Int, group: TrackGroup, format: Format): ExtendedStreamKey? {
        // The first index of the result is fixed at 0, and the format's track type is added to the
        // group and stream indices.
        val trackKey = TrackKeyUtils.getStreamKey(downloadHelper, group, index)
        if (trackKey != null) {
            return ExtendedStreamKey(0, trackKey.groupIndex, trackKey.streamIndex, TrackKeyUtils.getTrackType(format))
        }
        return null
    }

    /**
     * Walks every format of every group in order and keeps only supported track types, with one
     * format per key. When two formats yield equal keys, text (3) is replaced by anything, and
     * audio (1) is replaced by video (2). For example, audio then video for one key keeps the
     * video, while video then audio also keeps the video.
     */
    @Synchronized
    fun getTrackFormatMap(array: TrackGroupArray): LinkedHashMap<StreamKey, Format> {
        val trackMap = LinkedHashMap<StreamKey, Format>()
        val groupSize = array.length
        for (groupIndex in 0 until groupSize) {
            val group = array.get(groupIndex)
            val formatCount = group.length
            for (formatIndex in 0 until formatCount) {
                val format = group.getFormat(formatIndex)
                val trackType = TrackKeyUtils.getTrackType(format)
                if (TrackKeyUtils.supportedTrackTypes.contains(trackType)) {
                    val key = createKey(formatIndex, group, format)
                    if (key != null) {
                        val oldValue = trackMap[key]
                        if (oldValue == null) {
                            // Initial value
                            trackMap[key] = format
                        } else {
                            // Replace a text entry, or an audio entry with a video one
                            val oldType = TrackKeyUtils.getTrackType(oldValue)
                            if (oldType == 3 || (oldType == 1 && trackType == 2)) {
                                trackMap[key] = format
                            }
                        }
                    }
                }
            }
        }
        return trackMap
    }

    /**
     * Creates the store on first use. This method is not synchronized.
     */
    fun getOptionStore(): OfflineOptionStateMap {
        return optionStore ?: OfflineOptionStateMap().also {
            optionStore = it
        }
    }

    /**
     * Only period 0 of the helper is read. The placeholder entry is null when the source config
     * has no thumbnail track.
     */
    fun buildOfflineOptions(): OfflineOptions {
        if (!prepared) {
            throw IllegalStateException("DownloadHandler not prepared")
        }

        val placeHolderEntry = offlineContent.sourceConfig.thumbnailTrack?.let { placeHolder ->
            PlaceholderOptionEntry(placeHolder.id, thumbnailState)
        }

        val helper = downloadHelper
        val trackGroups = helper.getTrackGroups(0)

        // With no track groups, a single state stored under `StreamKey(0, 0, 0)` stands for the
        // whole content.
        if (trackGroups == TrackGroupArray.EMPTY) {
            val state = getOptionStore().getState(StreamKey(0, 0, 0))
            return OfflineStateMapper.createOfflineEntry(state, placeHolderEntry)
        } else {
            val videoOptions = mutableListOf<VideoOptionEntry>()
            val audioOptions = mutableListOf<AudioOptionEntry>()
            val textOptions = mutableListOf<TextOptionEntry>()

            // This locks the same monitor as the `@Synchronized` methods. The lock is reentrant,
            // so the nested calls to `getTrackFormatMap` and `createKey` do not block.
            synchronized(this) {

                getTrackFormatMap(trackGroups).forEach { (key, format) ->
                    val state = getOptionStore().getState(key)
                    // A format whose type is not 1, 2 or 3 adds no entry.
                    when (TrackKeyUtils.getTrackType(format)) {
                        1 -> audioOptions.add(
                            AudioOptionEntry(format.id, format.bitrate, format.language, key, state)
                        )

                        2 -> videoOptions.add(
                            VideoOptionEntry(format.id, format.bitrate, format.language, key, state)
                        )

                        3 -> textOptions.add(
                            TextOptionEntry(format.id, format.bitrate, format.language, key, state)
                        )
                    }
                }

            }
            return OfflineOptions(
                videoOptions,
                audioOptions,
                textOptions,
                placeHolderEntry
            )
        }
    }

    /** A stored track entry is this handler's when its request is the stream key of the handler's manifest type. */
    private fun isTrackEntryRelevant(entry: TrackEntry): Boolean = when (downloadType) {
        "application/dash+xml" -> entry.a is DashStreamKey
        "application/x-mpegURL" -> entry.a is HlsStreamKey
        "application/vnd.ms-sstr+xml" -> entry.a is SmoothStreamKey
        else -> false
    }

    /**
     * The cache key string comes from the base class's `getCacheKey`.
     */
    private fun StreamKey.toCacheKey(): String = getCacheKey(this)

    /**
     * The map is emptied, but the store object itself is kept for later use.
     */
    override fun release() {
        super.release()
        getOptionStore().states.clear()
    }
}
