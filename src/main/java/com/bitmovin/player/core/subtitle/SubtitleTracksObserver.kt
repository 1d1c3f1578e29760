package com.bitmovin.player.core.subtitle

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.events.SourceEventEmitter
import com.bitmovin.player.core.state.SourceStore
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Observes subtitle tracks from store and emits corresponding track and subtitle events.
 */
class SubtitleTracksObserver(
    scopeProvider: ScopeProvider,
    private val store: SourceStore,
    private val eventEmitter: SourceEventEmitter,
) : Disposable {

    private val scope = scopeProvider.createScope(null)
    private var previousTracks: List<SubtitleTrack> = emptyList()
    private var currentTracks: List<SubtitleTrack> = emptyList()

    init {
        scope.launch { collectTracks() }
    }

    private suspend fun collectTracks() {
        store.subtitle.allTracks.stateFlow().collect { allTracks ->
            emitSubtitleChanges(allTracks)
            // State is shifted after emitting, so the diff always compares against lists seen
            // before this update.
            previousTracks = currentTracks
            currentTracks = allTracks
        }
    }

    private fun emitSubtitleChanges(
        currentTracks: List<SubtitleTrack>,
    ) {
        // Known tracks are compared against the new ones, ignoring external tracks
        val tracksToRemove = (this.currentTracks + previousTracks)
            .filterNot { it.isExternalTrack }
        val tracksToAdd = (currentTracks)
            .filterNot { it.isExternalTrack }
        // List minus uses equality, so a track present in both old and new lists produces no add
        // or remove event.
        val removalTracksDiff = tracksToRemove - tracksToAdd
        val additionTracksDiff = tracksToAdd - tracksToRemove
        removalTracksDiff.forEach {
            eventEmitter.emit(SourceEvent.SubtitleTrackRemoved(it))
        }
        removalTracksDiff.forEach {
            eventEmitter.emit(SourceEvent.SubtitleRemoved(it))
        }
        additionTracksDiff.forEach {
            eventEmitter.emit(SourceEvent.SubtitleTrackAdded(it))
        }
        additionTracksDiff.forEach {
            eventEmitter.emit(SourceEvent.SubtitleAdded(it))
        }
        // The summary event is emitted only when at least one track was added or removed, and only
        // after the per-track events.
        if (removalTracksDiff.isNotEmpty() || additionTracksDiff.isNotEmpty()) {
            eventEmitter.emit(
                SourceEvent.SubtitleTracksChanged(
                    tracksToRemove,
                    tracksToAdd,
                ),
            )
        }
    }

    override fun dispose() {
        scope.cancel()
    }

}
