package buffering

import com.bitmovin.player.core.buffer.LoadControlManager
import kotlinx.coroutines.CoroutineScope

/** Keeps the load control's back buffer duration in step with the player's backwardTargetBufferLevel (LoadControlUpdater kind 4). */
internal class ErrorEventCollector(
    private val manager: LoadControlManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.store.state.backwardTargetBufferLevel.flow.collect(LoadControlUpdater(manager, 4))
    }
}
