package app.playback

import com.bitmovin.player.core.audiotracks.n_2
import kotlinx.coroutines.CoroutineScope

class PlaybackStateCollector(private val source: n_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends the caller until the flow completes or the coroutine is cancelled.
        source.f.a().h.a().collect(QualityCollectionJob(source, 0))
    }
}
