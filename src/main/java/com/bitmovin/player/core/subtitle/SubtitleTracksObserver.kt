package com.bitmovin.player.core.subtitle

import app.player.sync.TrackListSuspend
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.connection.ConnectionState
import com.bitmovin.player.core.events.SourceEventEmitter2
import com.bitmovin.player.core.state.SourceStore2
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

/**
 * Observes subtitle tracks from store and emits corresponding track and subtitle events.
 */
class SubtitleTracksObserver(
    scopeProvider: ScopeProvider,
    private val store: SourceStore2,
    private val eventEmitter: SourceEventEmitter2,
) : Disposable {

    private val scope = scopeProvider.createScope(null)
    private var currentTracks: List<SubtitleTrack> = emptyList()

    init {
        scope.launch { collectTracks() }
    }

    private suspend fun collectTracks() {
        allTracks().collect { allTracks ->
            emitSubtitleChanges(allTracks)
            // The list is stored after emitting, so the diff always compares against the list
            // seen last.
            currentTracks = allTracks
        }
    }

    /**
     * The source's subtitle tracks: while connected to a cast receiver the receiver's tracks,
     * while disconnected the manifest tracks of the active period followed by the side-loaded
     * ones, less the denylisted. The connecting and disconnecting states keep the list in use.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun allTracks(): Flow<List<SubtitleTrack>> {
        val sourceState = store.sourceState
        @Suppress("UNCHECKED_CAST")
        val localTracks = combine(
            sourceState.activePeriodId.flow,
            sourceState.sideLoadedSubtitleTracks.flow,
            sourceState.manifestSubtitleTracks.flow,
            sourceState.denylistSubtitleTracks.flow,
            TrackListSuspend(null) as suspend (Any?, Any?, Any?, Any?) -> List<SubtitleTrack>,
        )
        return store.playerState.connectionState.flow
            .filter { it == ConnectionState.Connected || it == ConnectionState.Disconnected }
            .distinctUntilChanged()
            .flatMapLatest { if (it == ConnectionState.Connected) sourceState.remoteSubtitleTracks.flow else localTracks }
    }

    private fun emitSubtitleChanges(
        currentTracks: List<SubtitleTrack>,
    ) {
        // Known tracks are compared against the new ones, ignoring external tracks
        val tracksToRemove = this.currentTracks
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

/**
 * The placeholder that stands for subtitles being off ([SubtitleDefaults.OFF_TRACK]): lists built
 * outside the source (the player's subtitle list, a cast receiver's state) carry it, but it is no
 * track of the source.
 */
private val SubtitleTrack.isExternalTrack: Boolean
    get() = id == SubtitleDefaults.OFF_TRACK.id
