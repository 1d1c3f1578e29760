/*
 * Forwards metadata from the playback engine as player and source events, tagging each item with a
 * start time in seconds. onMetadataAtWindow works out that time from the window's source and seek
 * position, stores it in ongoingMetadata and emits MetadataParsed on that source's emitter.
 * onMetadata later looks up the stored time for the same payload, falling back to the current
 * playback time, and emits a Metadata event from this class's own scope. dispose cancels that
 * scope.
 */
package com.bitmovin.player.core.sync

import com.bitmovin.media3.common.C
import com.bitmovin.media3.common.Metadata
import com.bitmovin.media3.common.Player
import com.bitmovin.media3.common.Timeline
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.exoplayer.PlaybackEngine
import com.bitmovin.player.core.exoplayer.MediaItemSourceIdKt
import com.bitmovin.player.core.metadata.MetadataListener
import com.bitmovin.player.core.metadata.MetadataMapper.toPlayerMetadata
import com.bitmovin.player.core.source.ManifestSources
import com.bitmovin.player.core.state.SourceStore
import com.bitmovin.player.core.state.StateStore2
import com.bitmovin.player.core.playback3.VodWindowInfo
import com.bitmovin.player.core.util.TimeUnitKt
import java.util.LinkedHashMap
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class MetadataForwarder(
    scopeProvider: ScopeProvider,
    private val sourceProvider: ManifestSources,
    private val store: StateStore2,
    private val eventEmitter: EventEmitter2,
    private val exoPlayer: PlaybackEngine
) : MetadataListener, Player.Listener, Disposable {

    private val scope = scopeProvider.createScope(null)
    /**
     * Keys have their presentation time unset, so one payload maps to one entry whatever time it
     * arrives at; values are start times in seconds, cleared only from outside this class.
     */
    val ongoingMetadata = LinkedHashMap<Metadata, Double>()

    override fun onMetadata(exoMetadata: Metadata) {
        if (exoMetadata.length() == 0) return // Ignore empty metadata.

        val playerMetadata = exoMetadata
            .run {
                // Builds the key the same way as onMetadataAtWindow, so a payload recorded there
                // is found here.
                val knownStartTime = ongoingMetadata[copyWithPresentationTimeUs(C.TIME_UNSET)]

                toPlayerMetadata(
                    exoMetadata,
                    // Without a recorded start time, fall back to the current playback time.
                    knownStartTime ?: store.playbackState.currentTime.value
                )
            }
            ?.let {
                (meta, id) -> PlayerEvent.Metadata(meta, id)
            }

        if (playerMetadata != null) {
            // Once dispose cancels the scope, new launches here do not run their block, so nothing
            // is emitted.
            scope.launch {
                eventEmitter.emit(playerMetadata)
            }
        }
    }

    override fun onMetadataAtWindow(metadata: Metadata, seekPosition: Double, windowIndex: Int?) {
        if (metadata.length() == 0) return // Ignore empty metadata.
        if (windowIndex == null) return

        val timeline = exoPlayer.currentTimeline
        val timelineWindow = timeline.getWindow(windowIndex, Timeline.Window())

        val sourceId = MediaItemSourceIdKt.getSourceId(timelineWindow.mediaItem)
        val source = sourceProvider.getSourcesByName(sourceId)

        val sourceStore = store.findStore(source.id, SourceStore::class)
        val windowInfo = sourceStore.windowInfo.value

        // A null window info makes this branch yield null, so the elvis at the end falls back to
        // seekPosition.
        val sessionStartTime = when {
            windowInfo == null -> null
            windowInfo is VodWindowInfo -> seekPosition
            source.config.type == SourceType.Hls -> seekPosition
            else -> { // offset by the window's start time
                // For example, a seekPosition of 10.0 with a sessionStartTime of 5000 ms gives 5.0
                // + 10.0 = 15.0 seconds.
                val baseSessionTime = TimeUnitKt.millisToSeconds(windowInfo.sessionStartTime)
                val windowSeekPosition = seekPosition
                windowSeekPosition + baseSessionTime
            }
        } ?: seekPosition

        // Recorded before the event is emitted, so a later onMetadata for the same payload reuses
        // this start time.
        ongoingMetadata[metadata.copyWithPresentationTimeUs(C.TIME_UNSET)] = sessionStartTime

        metadata
            .run {
                toPlayerMetadata(metadata, sessionStartTime)
            }
            ?.let { (meta, id) ->
                source.sourceEventEmitter.emit(SourceEvent.MetadataParsed(meta, id))
            }
    }

    override fun dispose() {
        scope.cancel()
    }
}
