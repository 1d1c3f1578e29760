package app.playback

import com.bitmovin.player.core.audiotracks.AudioTrackChangeNotifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class LevelAndPlaybackCollector(private val source: AudioTrackChangeNotifier) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Emits a value only after both flows have emitted once, then again each time either one
        // changes: the remote audio tracks paired with the remote audio track (label 0 of the merged
        // FlowRecoveryFunction, which cannot build whole).
        val sourceState = source.store.sourceState
        combine(sourceState.remoteAudioTracks.flow, sourceState.remoteAudioTrack.flow) { tracks, track -> Pair(tracks, track) }
            .collect(TrackSelectionCollector(source, 2))
    }
}
