package com.bitmovin.player.core.subtitle

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.events.SourceEventEmitter
import com.bitmovin.player.core.state.SourceStore
import com.bitmovin.player.core.trackselection.BitmovinTrackSelector
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Observes the selected [SubtitleTrack]s and emits corresponding track and subtitle changed events.
 */
internal class SubtitleTrackChangeTracker(
    private val store: SourceStore,
    private val eventEmitter: SourceEventEmitter,
    private val trackSelector: BitmovinTrackSelector,
    scopeProvider: ScopeProvider,
) : Disposable {

    private val scope = scopeProvider.createScope(null)
    private var selectedSubtitle: SubtitleTrack? = null
    private var previousSubtitle: SubtitleTrack? = null

    private var subtitleJob: Job? = null
    private var selectionJob: Job? = null

    /**
     * Each flow has its own last-seen value, so a change in either the selected track or the
     * selector emits relative to that flow's own prior value.
     */
    init {
        scope.launch {
            subtitleJob = launch { observeSubtitleTracks() }
            selectionJob = launch { observeSubtitleSelection() }
        }
    }

    private suspend fun observeSubtitleTracks() {
        store.subtitle.selectedTrack.stateFlow().collect {
            emitSubtitleChanged(selectedSubtitle, it)
            selectedSubtitle = it
        }
    }

    private suspend fun observeSubtitleSelection() {
        store.subtitle.selector.stateFlow().collect {
            emitSubtitleChanged(previousSubtitle, it)
            previousSubtitle = it
        }
    }

    private fun emitSubtitleChanged(
        oldSubtitle: SubtitleTrack?,
        newSubtitle: SubtitleTrack?,
    ) {
        // Events fire only on a real change; a StateFlow's initial null matching the stored null
        // emits nothing.
        if (newSubtitle != oldSubtitle) {
            eventEmitter.emit(
                SourceEvent.SubtitleTrackChanged(oldSubtitle, newSubtitle),
            )
            // SubtitleTrackChanged always precedes SubtitleChanged for the same pair.
            eventEmitter.emit(
                SourceEvent.SubtitleChanged(oldSubtitle, newSubtitle),
            )
        }
    }

    override fun dispose() {
        scope.cancel()
    }
}
