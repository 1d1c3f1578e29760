package app.playback

import com.bitmovin.player.core.audiotracks.AudioTrackChangeNotifier
import kotlinx.coroutines.CoroutineScope

class ThreeFlowCollector(private val source: AudioTrackChangeNotifier) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing reaches the collector until all three flows have emitted at least once: the
        // active period, the audio tracks per period and the audio selection per period give the
        // tracks and the selection of the active period.
        val sourceState = source.store.sourceState
        @Suppress("UNCHECKED_CAST")
        kotlinx.coroutines.flow.combine(
            sourceState.activePeriodId.flow,
            sourceState.availableAudio.flow,
            sourceState.selectedAudioTrack.flow,
            TrackStateResolver(null) as suspend (Any?, Any?, Any?) -> Any?,
        ).collect(TrackSelectionCollector(source, 1))
    }
}
