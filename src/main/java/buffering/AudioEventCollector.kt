package buffering

import com.bitmovin.player.core.buffer.LoadControlManager
import kotlinx.coroutines.CoroutineScope

/** Keeps the load control's buffer for playback in step with the player's startupThreshold (LoadControlUpdater kind 1). */
internal class AudioEventCollector(
    private val manager: LoadControlManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.store.state.startupThreshold.flow.collect(LoadControlUpdater(manager, 1))
    }
}
