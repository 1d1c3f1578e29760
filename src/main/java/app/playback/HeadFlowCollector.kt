package app.playback

import com.bitmovin.player.core.audiotracks.AudioTrackChangeNotifier
import kotlinx.coroutines.CoroutineScope

class HeadFlowCollector(private val source: AudioTrackChangeNotifier) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collects on the caller's coroutine, so this suspends for as long as the flow keeps
        // emitting: each connection state picks the local or the remote audio tracks.
        source.store.playerState.connectionState.flow.collect(TrackSelectionCollector(source, 0))
    }
}
