package app.playback

import com.bitmovin.player.core.audiotracks.AudioQualityTracker
import kotlinx.coroutines.CoroutineScope

internal class PlayerStateCollector(private val source: AudioQualityTracker) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is never used: the remote audio track of the source is collected,
        // each one standing for a selection without a quality.
        source.store.sourceState.remoteAudioTrack.flow.collect(QualityCollectionJob(source, 2))
    }
}
