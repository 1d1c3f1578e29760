package com.bitmovin.player.core.subtitle

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.events.SourceEventEmitter2
import com.bitmovin.player.core.state.SourceStore2
import com.bitmovin.player.core.trackselection.BitmovinTrackSelector
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Observes the selected [SubtitleTrack]s and emits corresponding track and subtitle changed events.
 */
internal class SubtitleTrackChangeTracker(
    private val store: SourceStore2,
    private val eventEmitter: SourceEventEmitter2,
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
     * remote (cast) selected track emits relative to that flow's own prior value.
     */
    init {
        scope.launch {
            subtitleJob = launch { observeSubtitleTracks() }
            selectionJob = launch { observeSubtitleSelection() }
        }
    }

    private suspend fun observeSubtitleTracks() {
        store.sourceState.selectedSubtitleTrack.flow.collect {
            // A new selection makes the track selector select its tracks anew.
            if (it != selectedSubtitle) {
                trackSelector.invalidateTrackSelection()
            }
            // Forced tracks are no selection of the application (the source does not expose them
            // as its subtitle track), so they are reported as no track.
            emitSubtitleChanged(selectedSubtitle?.takeUnless { it.isForced }, it?.takeUnless { it.isForced })
            selectedSubtitle = it
        }
    }

    private suspend fun observeSubtitleSelection() {
        store.sourceState.remoteSubtitleTrack.flow.collect {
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
