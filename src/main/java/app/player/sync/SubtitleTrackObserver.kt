package app.player.sync

import com.bitmovin.player.api.media.subtitle.SubtitleTrackController
import com.bitmovin.player.core.subtitle.i_2
import com.bitmovin.player.core.state.n_2
import kotlinx.coroutines.CoroutineScope

class SubtitleTrackObserver(
    private val store: n_2,
    private val subtitleState: i_2,
    private val controller: SubtitleTrackController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each value from this flow is a source id; kind 0 restarts per-source syncing, with
        // subtitleState as source.
        store.p().c.a().collect(SubtitleFlowCollector(subtitleState, store, controller, 0))
    }
}
