package app.playback

import com.bitmovin.player.core.state.v_2
import com.bitmovin.player.core.audiotracks.l_2
import kotlinx.coroutines.CoroutineScope

class PreferenceFetcher(private val source: l_2, private val key: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = source.f
        // The cast throws if the lookup returns something other than a v_2 for this key.
        val selector = store.d(key, v_2::class) as v_2
        val live = selector.p
        live.a().collect(TrackCollector(source, 0))
    }
}
