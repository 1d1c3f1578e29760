package app.render

import com.bitmovin.player.core.source.LocalStartOffsetService
import com.bitmovin.player.core.source.StartOffsetFilterFlow
import com.bitmovin.player.core.source.StartOffsetGateFlow
import com.bitmovin.player.core.state.SourceState

class PlayerStateCollector(
    private val owner: LocalStartOffsetService,
) {
    /**
     * Suspends while the player's playback state is collected: each Play or Playing that arrives
     * before the start offset was handled (see StartOffsetGateFlow) handles it now, for the
     * active source's current window.
     */
    suspend fun collect() {
        StartOffsetGateFlow(StartOffsetFilterFlow(owner.store.store.playbackState.flow), owner)
            .collect {
                val sourceId = owner.store.store.activeSourceId.value ?: return@collect
                val sourceState = owner.store.get(sourceId, SourceState::class) as SourceState?
                val window = sourceState?.windowInfo?.value ?: return@collect
                LocalStartOffsetService.handleStartOffset(owner, sourceId, window, false)
            }
    }
}
