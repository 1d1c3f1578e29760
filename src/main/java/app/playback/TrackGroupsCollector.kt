package app.playback

import com.bitmovin.player.core.audiotracks.CombiningFlow
import com.bitmovin.player.core.audiotracks.TrackSelectionObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class TrackGroupsCollector(private val source: TrackSelectionObserver) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // combines the preferred audio track and quality into one signal: each change makes the
        // track selector select its tracks anew
        val sourceState = source.store.sourceState
        CombiningFlow(arrayOf<Flow<Any?>>(sourceState.preferredAudioTrack.flow, sourceState.preferredAudioQuality.flow))
            .collect { source.trackSelector.invalidateTrackSelection() }
    }
}
