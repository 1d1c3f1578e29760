package app.playback

import com.bitmovin.player.core.audiotracks.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class LevelAndPlaybackCollector(private val source: d_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Emits a value only after both flows have emitted once, then again each time either one
        // changes.
        combine(source.f.b().l.a(), source.f.b().p.a(), FlowRecoveryFunction(0)).collect(AudioTrackCollector(source, 2))
    }
}
