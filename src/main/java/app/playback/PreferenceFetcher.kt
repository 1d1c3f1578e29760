package app.playback

import com.bitmovin.player.core.audiotracks.PreferredAudioTracker
import com.bitmovin.player.core.state.SourceStore
import kotlinx.coroutines.CoroutineScope

internal class PreferenceFetcher(private val source: PreferredAudioTracker, private val key: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = source.store
        // The cast throws if the lookup returns something other than the source store for this key.
        val selector = store.getStore(key, SourceStore::class) as SourceStore
        // The remote selection (what the application selects while a receiver is connected, and
        // what the receiver reports) is handed to the receiver unless it already plays it.
        val live = selector.remoteAudioTrack
        live.flow.collect(TrackCollector(source, 0))
    }
}
