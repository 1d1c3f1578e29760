package buffering

import com.bitmovin.player.core.buffer.LoadControlManager
import kotlinx.coroutines.CoroutineScope

/** Keeps the load control's minimum and maximum buffer in step with the player's forwardTargetBufferLevel (LoadControlUpdater kind 3). */
internal class VideoEventCollector(
    private val manager: LoadControlManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.store.state.forwardTargetBufferLevel.flow.collect(LoadControlUpdater(manager, 3))
    }
}
