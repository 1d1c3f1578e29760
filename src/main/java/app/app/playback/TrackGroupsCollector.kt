package app.playback

import com.bitmovin.player.core.y0.`j$a$b`
import com.bitmovin.player.core.audiotracks.j_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import sync.SyncFlowCollector

class TrackGroupsCollector(private val source: j_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // combines both track group flows into one
        `j$a$b`(arrayOf<Flow<*>>(source.f.b().m.a(), source.f.b().n.a())).collect(SyncFlowCollector(source, 8))
    }
}
