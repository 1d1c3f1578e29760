package app.render

import com.bitmovin.player.core.source.LocalStartOffsetService
import com.bitmovin.player.core.state.SourceState
import kotlinx.coroutines.flow.filterNotNull

class SourceLoader(
    private val owner: LocalStartOffsetService,
    private val sourceId: String,
) {
    suspend fun load() {
        // Does nothing once the start offset was handled, so no flow is collected.
        if (!owner.seekPending) {
            val store = owner.store.select(sourceId, SourceState::class) as SourceState
            // Collects the source's window until the coroutine is cancelled or the offset was
            // handled; live windows are left to playback start (PlayerStateCollector).
            store.windowInfo.flow.filterNotNull()
                .collect { window ->
                    if (!owner.seekPending) {
                        LocalStartOffsetService.handleStartOffset(owner, sourceId, window, true)
                    }
                }
        }
    }
}
