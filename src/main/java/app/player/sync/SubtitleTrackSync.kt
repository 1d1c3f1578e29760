package app.player.sync

import com.bitmovin.player.api.media.subtitle.SubtitleTrackController
import com.bitmovin.player.core.state.SourceStore
import com.bitmovin.player.core.state.StateStore2
import kotlinx.coroutines.CoroutineScope

class SubtitleTrackSync(
    private val store: StateStore2,
    private val sourceId: String,
    private val subtitleState: com.bitmovin.player.core.subtitle.SubtitleTrackSync,
    private val controller: SubtitleTrackController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sourceStore = store.getStore(sourceId, SourceStore::class) as SourceStore? ?: return
        // Each selected subtitle track of the source becomes the current track (kind 0 of the
        // merged collector SubtitleEmitDispatcher, which cannot build whole).
        sourceStore.selectedSubtitleTrack.flow.collect { track ->
            subtitleState.currentTrack = track
        }
    }
}
