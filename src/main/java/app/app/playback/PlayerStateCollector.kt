package app.playback

import com.bitmovin.player.core.audiotracks.n_2
import kotlinx.coroutines.CoroutineScope

class PlayerStateCollector(private val source: n_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is never used; all the work happens in this static call.
        n_2.f(source)
    }
}
