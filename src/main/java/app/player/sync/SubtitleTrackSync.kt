package app.player.sync

import com.bitmovin.player.api.media.subtitle.SubtitleTrackController
import com.bitmovin.player.core.subtitle.i_2
import com.bitmovin.player.core.state.n_2
import com.bitmovin.player.core.state.v_2
import kotlinx.coroutines.CoroutineScope

class SubtitleTrackSync(
    private val store: n_2,
    private val sourceId: String,
    private val subtitleState: i_2,
    private val controller: SubtitleTrackController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sourceStore = store.d(sourceId, v_2::class)
        // Collects with kind 0's sibling class SubtitleStateCollector, not SubtitleFlowCollector;
        // the leading 0 is passed as its first argument.
        sourceStore.q.a().collect(SubtitleStateCollector(0, subtitleState, controller))
    }
}
