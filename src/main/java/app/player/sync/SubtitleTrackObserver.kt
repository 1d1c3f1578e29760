package app.player.sync

import com.bitmovin.player.api.media.subtitle.SubtitleTrackController
import com.bitmovin.player.core.state.StateStore2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubtitleTrackObserver(
    private val store: StateStore2,
    private val subtitleState: com.bitmovin.player.core.subtitle.SubtitleTrackSync,
    private val controller: SubtitleTrackController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each value from this flow is the active source id; each one restarts per-source syncing
        // (kind 0 of the merged collector SubtitleFlowCollector, which cannot build whole).
        store.getPlaybackState().activeSourceId.flow.collect { sourceId ->
            // Cancelling the previous job first keeps at most one SubtitleTrackSync running,
            // always for the most recently emitted source id; no active source starts none.
            subtitleState.job?.cancel()
            subtitleState.job = null
            if (sourceId != null) {
                subtitleState.job = coroutines.u1_2.of(
                    subtitleState.scope.launch(block = SubtitleTrackSync(store, sourceId, subtitleState, controller))
                )
            }
        }
    }
}
