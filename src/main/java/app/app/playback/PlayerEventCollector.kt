package app.playback

import com.bitmovin.player.core.audiotracks.n_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import app.player.sync.SubtitleFlowOperator

class PlayerEventCollector(private val source: n_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Emits only after both flows have emitted once, then again whenever either changes.
        combine(source.f.b().e.a(), source.f.b().o.a(), SubtitleFlowOperator(source, 1)).collect(QualityCollectionJob(source, 1))
    }
}
