package app.playback

import com.bitmovin.player.core.audiotracks.d_2
import kotlinx.coroutines.CoroutineScope

class HeadFlowCollector(private val source: d_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collects on the caller's coroutine, so this suspends for as long as the flow keeps
        // emitting.
        source.f.a().h.a().collect(AudioTrackCollector(source, 0))
    }
}
