package buffering

import com.bitmovin.player.core.buffer.LoadControlManager
import kotlinx.coroutines.CoroutineScope

/** Keeps the load control's buffer for playback after a rebuffer in step with the player's restartThreshold (LoadControlUpdater kind 2). */
internal class TextEventCollector(
    private val manager: LoadControlManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.store.state.restartThreshold.flow.collect(LoadControlUpdater(manager, 2))
    }
}
