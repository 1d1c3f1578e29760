package app.playback

import com.bitmovin.player.core.audiotracks.AudioQualityTracker
import com.bitmovin.player.core.source2.MediaUidKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

internal class PlayerEventCollector(private val source: AudioQualityTracker) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Emits only after both flows have emitted once, then again whenever either changes: the
        // audio selection of the active period (kind 1 of the merged SubtitleFlowOperator, which
        // cannot build whole).
        val sourceState = source.store.sourceState
        combine(sourceState.activePeriodId.flow, sourceState.selectedAudioTrack.flow) { periodId, selections ->
            selections[selections.keys.find { MediaUidKt.matches(it, periodId) }]
        }.collect(QualityCollectionJob(source, 1))
    }
}
